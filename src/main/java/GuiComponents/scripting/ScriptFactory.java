/*
 * Lists what each scripting language must supply: a BSF engine, a console, a name completer, and
 * an interpreter built from the other three.
 */
package GuiComponents.scripting;

import GuiComponents.Console.JConsole;

import org.apache.bsf.BSFEngine;
import org.apache.bsf.BSFManager;

public interface ScriptFactory 
{
    public BSFEngine createEngine( BSFManager bsfManager);
    public JConsole createConsole();
    public NameCompleter createNameCompleter( BSFEngine engine, SearchableObjectRegistry registry);
    public DefaultInterpreter createInterpreter( BSFEngine engine, JConsole console, NameCompleter completer);
}
