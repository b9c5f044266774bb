/*
 * Checks the value semantics of Encoding and Event. It also checks how LifecycleDispatcher
 * forwards steps to observers that change its list during a step, and that EmptyPanel sets and
 * clears its root.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.codemaker.aimhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.aim.overlay.EmptyPanel;
import app.encoding.Encoding;
import app.encoding.Event;
import app.encoding.Priority;
import app.lifecycle.LifecycleDispatcher;
import target.LifecycleTarget;

@RunWith(RobolectricTestRunner.class)
public class ValuesTest {

    @Test
    public void encodingsAndEventsCompareHashAndPrintByTheirValues() {
        // Two instances built from the same name are equal and hash alike, and toString quotes the
        // name.
        assertEquals(new Encoding("proto"), new Encoding("proto"));
        assertEquals(new Encoding("proto").hashCode(), new Encoding("proto").hashCode());
        assertNotEquals(new Encoding("proto"), new Encoding("json"));
        assertEquals("Encoding{name=\"proto\"}", new Encoding("proto").toString());

        assertEquals(new Event("a", Priority.HIGHEST), new Event("a", Priority.HIGHEST));
        assertEquals(new Event("a", Priority.HIGHEST).hashCode(), new Event("a", Priority.HIGHEST).hashCode());
        // Priority takes part in equality, so the same payload with another priority is not equal.
        assertNotEquals(new Event("a", Priority.HIGHEST), new Event("a", Priority.DEFAULT));
        // Fields that were never set print as null.
        assertEquals("Event{code=null, payload=a, priority=VERY_LOW, productData=null, eventContext=null}",
                new Event("a", Priority.VERY_LOW).toString());
    }

    @Test
    public void everyObserverHearsEachStepEvenWhenOneLeavesDuringIt() {
        LifecycleDispatcher dispatcher = new LifecycleDispatcher();
        List<String> heard = new ArrayList<>();
        class Observer implements LifecycleTarget {
            @Override
            public void onResume() {
                heard.add("resume");
                dispatcher.observers.remove(this);
            }

            @Override
            public void onPause() {
                heard.add("pause");
            }

            @Override
            public void onDestroy() {
                heard.add("destroy");
            }
        }
        Observer first = new Observer();
        Observer second = new Observer();
        dispatcher.observers.add(first);
        dispatcher.observers.add(second);
        // Each observer removes itself during resume, yet both hear it, so the step reaches every
        // observer registered when it began.
        dispatcher.onResume();
        // Both observers have left, so no one hears pause.
        dispatcher.onPause();
        dispatcher.observers.add(first);
        // Only first was added back, so destroy is heard once, giving resume, resume, destroy.
        dispatcher.onDestroy();
        assertEquals(List.of("resume", "resume", "destroy"), heard);
    }

    @Test
    public void anEmptyPanelShowsAndCloses() {
        EmptyPanel panel = new EmptyPanel(R.layout.empty_layout);
        // Showing sets root, and closing sets it back to null.
        panel.show(RuntimeEnvironment.getApplication());
        assertNotNull(panel.root);
        panel.close();
        assertNull(panel.root);
    }
}
