/*
 * Receives the console's current command text each time Tab is typed.
 */
package GuiComponents.Console;

public interface NameCompletionListener {

    public abstract void completeName(String s);
}
