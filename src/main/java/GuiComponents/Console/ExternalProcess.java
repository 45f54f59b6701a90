/*
 * Runs a command line as a child process in a window and wires it to a JConsole. Each command the
 * console dispatches on Enter is written to the process's standard input and flushed. Two
 * background threads read its standard output and standard error and hand the text to the event
 * thread for insertion into the console. The console, the process, the two reader threads and the
 * input writer are all created in the constructor. close tears them down in one step, whether the
 * Close button or the window's close box triggers it.
 */
package GuiComponents.Console;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;

public class ExternalProcess
        extends JFrame
        implements ActionListener {

    /**
     * Polls one stream of the process in batches and feeds each batch into the owning console; the
     * stop flag is volatile so a write from close on the event thread is seen by this thread.
     */
    static class StreamThread
            extends Thread {

        InputStream is;
        volatile boolean stop;
        private final ExternalProcess owner;

        StreamThread(ExternalProcess ep, InputStream inputStream) {
            super();
            owner = ep;
            stop = false;
            is = inputStream;
        }

        /**
         * Each pass drains up to 100 lines that are ready without blocking; if none were ready it
         * blocks on a single readLine, and a null there means the stream has ended and the loop
         * exits. Example: 250 buffered lines arrive as batches of 100, 100 and 50, with a 100 ms
         * sleep after each.
         */
        public void run() {
            try {
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuffer sb = new StringBuffer(2000);
                do {
                    if (stop) {
                        break;
                    }
                    sb.setLength(0);
                    int i = 0;
                    while (br.ready() && i < 100) {
                        sb.append(br.readLine()).append("\n");
                        i++;
                    }
                    if (i == 0) {
                        String s = br.readLine();
                        if (s == null) {
                            break;
                        }
                        sb.append(s).append("\n");
                    }
                    if (owner.console != null) {
                        final String text = sb.toString();
                        // The output goes in on the event thread, before the command being typed,
                        // and is read-only, so the next command does not send it again.
                        SwingUtilities.invokeLater(new Runnable() {

                            public void run() {
                                try {
                                    owner.console.doc.insertString(owner.console.startPos, text, null);
                                    // Example: inserting 12 characters at startPos 40 moves the
                                    // boundary to 52.
                                    owner.console.startPos += text.length();
                                } catch (BadLocationException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException interruptedexception) { }
                } while (true);
                br.close();
            } catch (Exception e) {
                // A read failure ends the thread; its message goes to the console, or to standard
                // output when there is no console.
                if (owner.console != null) {
                    owner.console.println(e.getMessage());
                } else {
                    System.out.println(e.getMessage());
                }
            }
        }
    }


    /**
     * Builds the frame and then starts the process; an exec failure propagates as IOException out
     * of the constructor. initComponents must run first because it installs the GridBagLayout that
     * the constraints in myInit assume, and the size set here replaces whatever pack computed
     * before the console was added.
     */
    public ExternalProcess(String s)
            throws IOException {
        initComponents();
        myInit(s);
        setTitle(s);
        setSize(800, 500);
        show();
    }

    private void myInit(String s)
            throws IOException {
        console = new JConsole();
        console.addActionListener(this);
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.insets = new Insets(5, 5, 5, 5);
        gridbagconstraints.fill = GridBagConstraints.BOTH;
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.weighty = 1.0D;
        getContentPane().add(console, gridbagconstraints);
        // Runtime.exec with a single string splits it on whitespace into program and arguments.
        process = Runtime.getRuntime().exec(s);
        stdout = new StreamThread(this, process.getInputStream());
        stderr = new StreamThread(this, process.getErrorStream());
        // The writer buffers and uses the platform default charset, so each command has to be
        // flushed to reach the process.
        stdin = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        // The readers start only after the console exists, because they write into it.
        stdout.start();
        stderr.start();
    }

    private void initComponents() {
        bClose = new JButton();
        getContentPane().setLayout(new GridBagLayout());
        addWindowListener(new ExitFormListener(this));
        bClose.setText("Close");
        bClose.addActionListener(
                new ActionListener() {

                    public void actionPerformed(ActionEvent evt) {
                        bCloseActionPerformed(evt);
                    }
                }
        );

        // The Close button sits on row 1, right-aligned, below the console that myInit places on
        // row 0.
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 1;
        gridbagconstraints.anchor = GridBagConstraints.EAST;
        gridbagconstraints.insets = new Insets(5, 5, 5, 5);
        getContentPane().add(bClose, gridbagconstraints);
        pack();
    }

    private void bCloseActionPerformed(ActionEvent evt) {
        close();
    }

    final void exitForm(WindowEvent evt) {
        close();
    }

    /**
     * Order of teardown: kill the process, drop the look-and-feel listener that JConsole
     * registered with the static UIManager so it no longer holds the console, signal both readers
     * to stop at their next loop check, then release the frame.
     */
    public void close() {
        process.destroy();
        UIManager.removePropertyChangeListener(console);
        stdout.stop = true;
        stderr.stop = true;
        dispose();
    }

    /**
     * Receives each command the console dispatches on Enter; the text already ends in a newline,
     * so the process sees one complete line per command. A failed write is reported in the console
     * rather than thrown.
     */
    public void actionPerformed(ActionEvent e) {
        String s = e.getActionCommand();
        try {
            System.out.println("Writing: " + s);
            stdin.write(s);
            stdin.flush();
            System.out.println("Done");
        } catch (IOException ioexception) {
            console.println(ioexception.getMessage());
        }
    }

    private JButton bClose;
    /**
     * Shared with StreamThread, which inserts into its document and advances its startPos.
     */
    protected JConsole console;
    protected Process process;
    private StreamThread stdout;
    private StreamThread stderr;
    private Writer stdin;
}
