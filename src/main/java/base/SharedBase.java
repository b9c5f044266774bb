package base;

/** The common base of the text field parts in app.widget. */
public abstract class SharedBase {
}
