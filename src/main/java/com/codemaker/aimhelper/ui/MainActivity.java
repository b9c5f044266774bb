/*
 * Main screen: shows a preview of the stored aim, a one-line summary of its settings and the list
 * of saved presets. Start launches ForegroundService. Stop opens a confirmation dialog. Pick opens
 * AimPickerSheet and refreshes the preview when the sheet closes. Save appends the current
 * settings as a new preset line. refreshAimControls rebuilds the presets field and the list rows
 * together, so a list position always matches an entry.
 */
package com.codemaker.aimhelper.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.codemaker.aimhelper.R;
import com.codemaker.aimhelper.service.ForegroundService;

import java.util.ArrayList;
import java.util.List;

import app.action.ActionDispatcher;
import app.ads.ConfirmDialogFragment;
import controls.AimImage;
import host.ActivityHost;
import model.AimPreset;
import picker.AimPickerSheet;
import prefs.PreferenceStore;
import settings.AimSettings;

/**
 * Shows the stored aim and its settings, starts and stops the aim helper, and saves and applies
 * aims. Saved aims are kept in the preference store, one per line.
 */
public class MainActivity extends Activity {

    private ImageView preview;
    private TextView settingsLine;
    private ListView presetList;
    /**
     * Runs parallel to the adapter's lines: index i in both is the same preset, and the item click
     * depends on this.
     */
    private List<AimPreset> presets = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preview = findViewById(R.id.image_view_preview);
        settingsLine = findViewById(R.id.text_view_settings);
        presetList = findViewById(R.id.list_view_presets);
        findViewById(R.id.button_start).setOnClickListener(
                view -> startForegroundService(new Intent(this, ForegroundService.class)));
        findViewById(R.id.button_pick).setOnClickListener(view -> {
            AimPickerSheet sheet = new AimPickerSheet(this);
            sheet.setOnDismissListener(dialog -> refreshAimView());
            sheet.show();
        });
        findViewById(R.id.button_stop).setOnClickListener(view -> new ConfirmDialogFragment(
                R.string.dialog_stop_title, R.string.dialog_stop_message, new ActivityHost(this))
                .show(getFragmentManager(), "stop"));
        findViewById(R.id.button_save).setOnClickListener(view -> savePreset());
        presetList.setOnItemClickListener(
                (parent, view, position, id) -> new ActionDispatcher(4, this).invoke(presets.get(position)));
        refreshAimView();
        refreshAimControls();
    }

    private String aimName() {
        PreferenceStore store = AimSettings.getPreferences();
        // Falls back to Circle1 when no aim is stored. Circle1 must stay a valid AimImage name,
        // because the value is passed to valueOf.
        return store.preferences.getString(store.key(R.string.preference_aim_name), "Circle1");
    }

    private String describe(float x, float y, float alpha, float scale, float rotation) {
        return getString(R.string.format_settings, x, y, alpha, scale, rotation);
    }

    public void refreshAimView() {
        // valueOf throws IllegalArgumentException if the stored name matches no AimImage constant.
        preview.setImageResource(AimImage.valueOf(aimName()).imageRes);
        preview.setColorFilter(AimSettings.getColor());
        preview.setAlpha(AimSettings.getAlpha());
        preview.setRotation(AimSettings.getRotation());
    }

    public void refreshAimControls() {
        settingsLine.setText(describe(AimSettings.getX(), AimSettings.getY(), AimSettings.getAlpha(),
                AimSettings.getScale(), AimSettings.getRotation()));
        PreferenceStore store = AimSettings.getPreferences();
        presets = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        // An empty stored value splits to one empty string, which is skipped below, so the list
        // ends up empty.
        for (String line : store.preferences.getString(store.key(R.string.preference_aim_presets), "").split("\n")) {
            if (line.isEmpty()) {
                continue;
            }
            // Each line is name;color;x;y;alpha;scale;rotation, the order savePreset writes. For
            // example, Cross1;-65536;100.0;200.0;1.0;1.0;0.0. A short or non-numeric line throws,
            // and the exception is not caught here.
            String[] fields = line.split(";");
            AimPreset preset = new AimPreset(fields[0], Integer.parseInt(fields[1]), Float.parseFloat(fields[2]),
                    Float.parseFloat(fields[3]), Float.parseFloat(fields[4]), Float.parseFloat(fields[5]),
                    Float.parseFloat(fields[6]));
            presets.add(preset);
            lines.add(preset.name + ": " + describe(preset.x, preset.y, preset.alpha, preset.scale, preset.rotation));
        }
        // A new adapter each time replaces the whole list, matching the freshly built presets
        // field.
        presetList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }

    private void savePreset() {
        PreferenceStore store = AimSettings.getPreferences();
        String key = store.key(R.string.preference_aim_presets);
        // The field order must match what refreshAimControls parses. color is written as a signed
        // int, for example -65536.
        String line = String.join(";", aimName(), String.valueOf(AimSettings.getColor()),
                String.valueOf(AimSettings.getX()), String.valueOf(AimSettings.getY()),
                String.valueOf(AimSettings.getAlpha()), String.valueOf(AimSettings.getScale()),
                String.valueOf(AimSettings.getRotation()));
        String saved = store.preferences.getString(key, "");
        // The first preset is stored on its own; later ones are added after a newline, so this
        // code never adds a leading newline. commit writes before it returns, so the refresh below
        // reads back the new value.
        store.preferences.edit().putString(key, saved.isEmpty() ? line : saved + "\n" + line).commit();
        refreshAimControls();
    }
}
