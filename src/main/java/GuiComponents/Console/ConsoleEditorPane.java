package GuiComponents.Console;

import javax.swing.JEditorPane;

class ConsoleEditorPane
        extends JEditorPane {

    ConsoleEditorPane(JConsole owner1) {
        super();
        owner = owner1;
    }

    /**
     * Cut falls back to copy when the selection starts before startPos, so prompt and output text
     * stay intact.
     */
    public void cut() {
        if (owner.tpText.getSelectionStart() < owner.startPos) {
            super.copy();
        } else {
            super.cut();
        }
    }

    /**
     * Paste always lands at the end, inside the command being edited.
     */
    public void paste() {
        owner.moveCaretToEnd();
        super.paste();
    }

    private final JConsole owner;
}
