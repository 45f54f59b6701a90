/*
 * Swing console in which everything before startPos is treated as read-only (prompt and output)
 * and the text from startPos to the end is the command being edited. Key handling keeps the caret
 * and edits on the editable side. Enter takes the command, stores non-empty ones in a history that
 * Up and Down walk, sends it as an ActionEvent to every registered listener, and then writes a
 * fresh prompt. Tab hands the current command to name completion listeners, ActionStream turns
 * dispatched commands into an InputStream, and other code adds output through print, println or
 * append.
 */
package GuiComponents.Console;

import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;

public class JConsole
        extends JScrollPane
        implements KeyListener, ActionListener, PropertyChangeListener, MouseListener {

    /**
     * Turns the console's dispatched commands into a byte stream: each command string is queued on
     * arrival and read back one byte at a time. While the queue is empty read blocks, polling
     * every 100 ms, so it never reports end of stream.
     */
    static class ActionStream
            extends InputStream
            implements ActionListener {

        public synchronized void actionPerformed(ActionEvent e) {
            list.add(e.getActionCommand());
        }

        public void close()
                throws IOException {
            console.removeActionListener(this);
        }

        public int read()
                throws IOException {
            if (current == null || pos == current.length) {
                // block until the console has dispatched another command
                while (list.size() == 0) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException interruptedexception) { }
                }
                // Bytes come from the platform default charset. Example: a dispatched command
                // "ls\n" yields 108, 115 and 10, and the next read then waits for another command.
                current = ((String) list.remove(0)).getBytes();
                pos = 0;
            }
            // Masking turns the signed byte into the 0 to 255 range InputStream requires; a byte
            // of -61 is returned as 195.
            return current[pos++] & 0xff;
        }

        private final JConsole owner;
        protected JConsole console;
        protected List list;
        private byte current[];
        private int pos;

        public ActionStream(JConsole owner1, JConsole console1) {
            super();
            owner = owner1;
            console = console1;
            console.addActionListener(this);
            // Synchronized because commands are added on the event thread and removed by whichever
            // thread reads the stream.
            list = Collections.synchronizedList(new LinkedList());
        }
    }


    public JConsole() {
        cEnterChar = '\n';
        startPos = 0;
        vListeners = new Vector();
        nameListeners = new Vector();
        vHistory = new Vector();
        // historyPos 0 means the live command line is shown rather than a history entry.
        historyPos = 0;
        initComponents();
        requestFocus();
    }

    protected void initComponents() {
        doc = new ConsoleDocument(this);
        doc.setAsynchronousLoadPriority(1);
        tpText = new ConsoleEditorPane(this);
        tpText.setDocument(doc);
        Font font = new Font("Monospaced", Font.PLAIN, 14);
        tpText.setText("");
        tpText.setFont(font);
        tpText.setMargin(new Insets(7, 5, 7, 5));
        tpText.addKeyListener(this);
        setViewportView(tpText);
        tpText.setDoubleBuffered(true);
        // Each menu item's action command defaults to its label, which actionPerformed compares
        // with CUT, COPY and PASTE.
        mPopup = new JPopupMenu("JConsole Menu");
        JMenuItem mItem = mPopup.add(new JMenuItem(CUT));
        mItem.addActionListener(this);
        mItem = mPopup.add(new JMenuItem(COPY));
        mItem.addActionListener(this);
        mItem = mPopup.add(new JMenuItem(PASTE));
        mItem.addActionListener(this);
        tpText.addMouseListener(this);
        // Registered with the static UIManager so look-and-feel changes reach the popup;
        // ExternalProcess.close removes it again.
        UIManager.addPropertyChangeListener(this);
    }

    /**
     * Prints the first prompt and sets startPos; until it runs startPos is 0 and the whole text is
     * editable.
     */
    public void initialize() {
        resetCommandStart();
    }

    /**
     * Each call creates a new stream that registers itself as a listener, so every stream gets its
     * own copy of each later command.
     */
    public InputStream getInputStream() {
        return new ActionStream(this, this);
    }

    /**
     * Handles only the popup menu items; commands leave the console through dispatchEvent, not
     * through here.
     */
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        if (cmd.equals(CUT)) {
            tpText.cut();
            return;
        }
        if (cmd.equals(COPY)) {
            tpText.copy();
            return;
        }
        if (cmd.equals(PASTE)) {
            tpText.paste();
        }
    }

    public void keyPressed(KeyEvent evt) {
        switch (evt.getKeyCode()) {
            // At or before startPos, or DELETE and BACK_SPACE with a selection that starts before
            // it, these are swallowed so the prompt and output cannot be edited.
            case KeyEvent.VK_DELETE:
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_BACK_SPACE:
                if (tpText.getCaretPosition() <= startPos || evt.getKeyCode() != KeyEvent.VK_LEFT && tpText.getSelectionStart() < startPos) {
                    evt.consume();
                    return;
                }
                break;

            // Consumed so the pane does not insert a line break or tab itself; keyTyped reacts to
            // the typed characters instead.
            case KeyEvent.VK_ENTER:
            case KeyEvent.VK_TAB:
                evt.consume();
                break;

            // Home goes to startPos rather than the start of the line, so the caret lands at the
            // start of the command.
            case KeyEvent.VK_HOME:
                moveCaretToStart();
                evt.consume();
                break;

            case KeyEvent.VK_END:
                moveCaretToEnd();
                evt.consume();
                break;

            // Consumed so the caret does not move between lines; the arrows only walk the history.
            case KeyEvent.VK_UP:
                if (evt.getID() == KeyEvent.KEY_PRESSED) {
                    historyUp();
                }
                evt.consume();
                break;

            case KeyEvent.VK_DOWN:
                if (evt.getID() == KeyEvent.KEY_PRESSED) {
                    historyDown();
                }
                evt.consume();
                break;

            // Skips the default branch, so C does not move the caret to the end and a selection in
            // the read-only area stays in place, as Ctrl+C needs.
            case KeyEvent.VK_C:
                break;

            default:
                // Any other key typed with the caret in the read-only area, or a character key
                // with a selection that starts there, first moves the caret to the end, so the
                // text lands in the command.
                if (tpText.getCaretPosition() <= startPos || evt.getKeyChar() != KeyEvent.CHAR_UNDEFINED && tpText.getSelectionStart() < startPos) {
                    moveCaretToEnd();
                    return;
                }
                break;
        }
    }

    public void keyReleased(KeyEvent keyevent) {
    }

    /**
     * Enter is detected on the typed character compared with cEnterChar, which the constructor
     * sets to '\n', not on the key code, whose press keyPressed already consumed.
     */
    public void keyTyped(KeyEvent evt) {
        if (evt.getKeyChar() == cEnterChar) {
            enter();
            evt.consume();
        }
        if (evt.getKeyChar() == '\t') {
            nameCompletionEvent();
            evt.consume();
        }
    }

    public void mouseClicked(MouseEvent mouseevent) {
    }

    public void mouseEntered(MouseEvent mouseevent) {
    }

    public void mouseExited(MouseEvent mouseevent) {
    }

    /**
     * Both press and release are checked because platforms differ in which of them is the popup
     * trigger.
     */
    public void mousePressed(MouseEvent e) {
        showMenu(e);
    }

    public void mouseReleased(MouseEvent e) {
        showMenu(e);
    }

    private void showMenu(MouseEvent e) {
        if (e.isPopupTrigger()) {
            mPopup.show((Component) e.getSource(), e.getX(), e.getY());
        }
    }

    /**
     * The popup is outside the component tree while hidden, so it has to be updated explicitly
     * when the look and feel changes.
     */
    public void propertyChange(PropertyChangeEvent e) {
        if (e.getPropertyName().equals("lookAndFeel")) {
            SwingUtilities.updateComponentTreeUI(mPopup);
        }
    }

    protected void moveCaretToEnd() {
        tpText.setCaretPosition(doc.getLength());
    }

    protected void moveCaretToStart() {
        tpText.setCaretPosition(startPos);
    }

    public void addActionListener(ActionListener a) {
        vListeners.add(a);
    }

    public void removeActionListener(ActionListener a) {
        vListeners.remove(a);
    }

    public void addNameCompletionListener(NameCompletionListener ncl) {
        nameListeners.add(ncl);
    }

    public void removeNameCompletionListener(NameCompletionListener ncl) {
        nameListeners.remove(ncl);
    }

    /**
     * Listeners receive the command text only and return nothing, so any completion has to be
     * written back by the listener itself.
     */
    protected void nameCompletionEvent() {
        for (int i = 0; i < nameListeners.size(); i++) {
            ((NameCompletionListener) nameListeners.get(i)).completeName(getCmd());
        }

    }

    /**
     * startPos is taken between the prompt and the post-prompt, so post-prompt text lies in the
     * editable range and is part of what getCmd returns. Example: with prompt "> " on an empty
     * pane, startPos becomes 2.
     */
    public void resetCommandStart() {
        append(sPrompt);
        startPos = tpText.getText().length();
        append(sPostPrompt);
    }

    /**
     * Inserts at the end and leaves startPos alone, so text appended while a command is being
     * typed counts as part of that command until the next prompt.
     */
    public void append(String str) {
        try {
            doc.insertString(doc.getLength(), str, null);
        } catch (BadLocationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the command area for a history line: selects p0 to p1, replaces it with the string
     * form of obj, and returns that string.
     */
    String replaceRange(Object obj, int p0, int p1) {
        String str = obj.toString();
        tpText.select(p0, p1);
        tpText.replaceSelection(str);
        return str;
    }

    /**
     * An empty command is sent as a bare newline and not stored; otherwise it is stored in
     * history, duplicates included, and sent with a trailing newline. Listeners run synchronously
     * after the newline is appended and before the new prompt, so anything they print lands
     * between the two.
     */
    protected void enter() {
        String cmd = getCmd();
        String ret = "";
        if (cmd.length() == 0) {
            ret = "\n";
        } else {
            vHistory.addElement(cmd);
            ret = cmd + "\n";
        }
        append("\n");
        historyPos = 0;
        dispatchEvent(ret);
        resetCommandStart();
    }

    /**
     * The command is the text from startPos to the end; a bad offset is logged and yields an empty
     * string.
     */
    private String getCmd() {
        String cmd = "";
        try {
            cmd = tpText.getText(startPos, tpText.getText().length() - startPos);
        } catch (BadLocationException e) {
            System.out.println("Internal Error: JConsole getCmd: " + e);
        }
        return cmd;
    }

    /**
     * Listeners are called in registration order on the calling thread, with the command text as
     * the action command.
     */
    protected void dispatchEvent(String str) {
        ActionEvent ae = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, str);
        for (int i = 0; i < vListeners.size(); i++) {
            ((ActionListener) vListeners.get(i)).actionPerformed(ae);
        }

    }

    public String getPrompt() {
        return sPrompt;
    }

    public void setPrompt(String s) {
        sPrompt = s;
    }

    public String getPostPrompt() {
        return sPostPrompt;
    }

    public void setPostPrompt(String s) {
        sPostPrompt = s;
    }

    /**
     * historyPos counts back from the newest entry. Leaving 0 saves the live line in curCmd so
     * historyDown can bring it back, and the count stops at the number of stored entries.
     */
    protected void historyUp() {
        if (vHistory.size() == 0) {
            return;
        }
        if (historyPos == 0) {
            curCmd = getCmd();
        }
        if (historyPos < vHistory.size()) {
            historyPos++;
            showHistoryLine();
        }
    }

    protected void historyDown() {
        if (historyPos == 0) {
            return;
        }
        historyPos--;
        showHistoryLine();
    }

    /**
     * Example: with history [a, b, c], historyPos 1 shows c and 3 shows a, while 0 shows the saved
     * curCmd.
     */
    protected void showHistoryLine() {
        String cmd = curCmd;
        if (historyPos != 0) {
            cmd = (String) vHistory.elementAt(vHistory.size() - historyPos);
        }
        replaceRange(cmd, startPos, tpText.getText().length());
        moveCaretToEnd();
        tpText.repaint();
    }

    public String toString() {
        return "JConsole";
    }

    public void println(String s) {
        print(s + "\n");
    }

    /**
     * A null string prints as the text null, and the caret follows the output to the end.
     */
    public void print(String s) {
        append(s != null ? s : "null");
        moveCaretToEnd();
    }

    public void println() {
        print("\n");
    }

    public void println(Object obj) {
        print(obj + "\n");
    }

    public void print(Object obj) {
        print(String.valueOf(obj));
    }

    protected JEditorPane tpText;
    protected JPopupMenu mPopup;
    protected String sPrompt;
    protected String sPostPrompt;
    protected char cEnterChar;
    /**
     * Offset of the first editable character; it has package access because ConsoleEditorPane and
     * StreamThread read and move it.
     */
    int startPos;
    protected Vector vListeners;
    protected Vector nameListeners;
    protected Vector vHistory;
    private int historyPos;
    private String curCmd;
    protected AbstractDocument doc;
    private static final String CUT = "Cut";
    private static final String COPY = "Copy";
    private static final String PASTE = "Paste";
}
