/*
 * Routes the closing of an external process window to that window's exitForm, which shuts the
 * process down.
 */
package GuiComponents.Console;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExitFormListener
        extends WindowAdapter {

    ExitFormListener(ExternalProcess process) {
        super();
        owner = process;
    }

    public void windowClosing(WindowEvent evt) {
        owner.exitForm(evt);
    }

    private final ExternalProcess owner;
}
