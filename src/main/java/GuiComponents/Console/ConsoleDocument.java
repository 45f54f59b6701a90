/*
 * Plain text document for the console that keeps a reference to its owning console.
 */
package GuiComponents.Console;

import javax.swing.text.PlainDocument;

class ConsoleDocument
        extends PlainDocument {

    ConsoleDocument(JConsole owner1) {
        super();
        owner = owner1;
    }

    private final JConsole owner;
}
