/*
 * Connects a console to a BSF scripting engine. Each input line is handled as a console command,
 * as part of a continued line or open block that is buffered, or as the end of a command that runs
 * on the engine. An opening brace at the end of a line raises the nest level and the console
 * indent, a closing brace lowers them, and the buffered text is sent only when the level is back
 * at zero. Lines beginning with ".x" load a script file and run it.
 */
package GuiComponents.scripting;

import GuiComponents.Console.JConsole;
import GuiComponents.Console.NameCompletionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.bsf.BSFEngine;
import org.apache.bsf.BSFException;

/**
 * A frontend class to interface with bsf and allow command line entry.
 **/

public class DefaultInterpreter implements ActionListener, NameCompletionListener 
{

    protected JConsole console;

    protected BSFEngine engine;

    protected NameCompleter completer;

    protected String defaultPath;

    /**
     * Input that starts with this prefix goes to consoleCommand and never reaches the engine.
     */
    protected String consoleCommandString = ".";

    protected char endCommandChar = '\n';

    protected char lineContinueChar = '\\';

    protected char blockStartChar = '{';

    protected char blockEndChar = '}';

    /**
     * The number of open blocks, which never goes below zero; while it is above zero, input is
     * buffered and not run.
     */
    private int nestLevel = 0;

    /**
     * Collects continued lines and open-block lines; it is sent and then cleared when a command is
     * complete.
     */
    private StringBuffer buffered = new StringBuffer();

    public DefaultInterpreter(JConsole c, BSFEngine e)
    {
        this( c, e, null);
    }

    /**
     * Registers for the console's input and completion events, prints the banner and then
     * initializes the console. The default script folder is the sct.daq.root property followed by
     * share/scripts/.
     */
    public DefaultInterpreter(JConsole c, BSFEngine e, NameCompleter completer)
    {
        this.completer = completer;
        console = c;
        c.addActionListener(this);
        c.addNameCompletionListener(this);
        c.setPrompt("bsf> ");
        engine = e;
        printStartMaterial();
        c.initialize();
        defaultPath = new StringBuffer().append(System.getProperty("sct.daq.root")).append(File.separatorChar).append("share").append(File.separatorChar).append("scripts").append(File.separatorChar).toString();
    }

    /**
     * Decides whether exec prints a result; subclasses override it to hide more values.
     */
    protected boolean printObject(Object o)
    {
        if (o == null) return false;

        return true;
    }

    /**
     * True when the trimmed line ends with the block-start char, as in "if (x) {"; a blank line
     * gives false.
     */
    protected boolean startBlock(String line)
    {
        StringBuffer sb = new StringBuffer(line.trim());
        if (sb.length() > 0) 
            if (sb.charAt(sb.length()-1) == blockStartChar) return true;

        return false;
    }

    protected boolean endBlock(String line)
    {
        StringBuffer sb = new StringBuffer(line.trim());
        if (sb.length() > 0) 
            if (sb.charAt(sb.length()-1) == blockEndChar) return true;

        return false;
    }

    protected boolean continueLine(String line)
    {
        StringBuffer sb = new StringBuffer(line.trim());
        if (sb.length() > 0) 
            if (sb.charAt(sb.length()-1) == lineContinueChar) return true;

        return false;
    }

    public String toString()
    {
        return "DefaultInterpreter";
    }

    protected int nestLevel()
    {
        return nestLevel;
    }

    protected void incIndent()
    {
        nestLevel++;
        setIndent(nestLevel);
    }

    protected void decIndent()
    {
        nestLevel--;
        if (nestLevel < 0) nestLevel = 0;
        setIndent(nestLevel);
    }

    /**
     * Sets the text after the prompt to one tab per level, so level 2 gives two tabs.
     */
    protected void setIndent(int i)
    {
        String s = "";
        for (int n = 0; n < i; n++) {
            s = new StringBuffer(s).append("\t").toString();
        }
        console.setPostPrompt(s);
    }

    protected void printStartMaterial()
    {
        console.println("Welcome to the SCT scripting framework");
        console.println("Useful objects are:");
        console.println("sct: an interface to the sct_api and sct_analysis objects");
        console.println("sctPanel: the GUI");
        console.println("plotter: the histogram plotting widget - from JAS");
        console.println("There may also be some rudimentary tab completion");
        console.println("Finally, to load and execute a file, type .x <filename>");
        console.println("\n");
    }

    protected void printHelp()
    {
    }

    /**
     * Only ".x" is handled, so ".x run.bsh" loads "run.bsh"; any other command is ignored.
     */
    protected void consoleCommand( String s)
    {
        if( s.startsWith( ".x")) {
            loadFile( s.substring( 2).trim());
        }
    }

    protected void loadFile( String filename)
    {

        File f = new File( filename);
        if( !(f.exists() && f.isFile())) {
            // a bare file name is looked up in the default scripts directory
            if( filename.indexOf(File.separatorChar) == -1) {
                // The retried path contains separators, so a second miss is reported as invalid
                // and does not recurse again.
                loadFile( new StringBuffer( defaultPath).append( filename).toString());
            }
            else {
                console.println( new StringBuffer("Not a valid filename: ").append( filename).toString());
            }
        }
        else {
            try( FileReader reader = new FileReader( f)) { 
                // The file length in bytes is at least its length in chars. Reads go on until the
                // file ends, and only the chars read are run.
                char[] text = new char[(int)f.length()];
                int n = 0, r;
                while( n < text.length && (r = reader.read( text, n, text.length - n)) != -1) n += r;
                exec(new String(text, 0, n), filename, 0, 0);
            }
            catch ( IOException ioe) {
                console.println(new StringBuffer("Error opening file: ").append(ioe.toString()).toString());
            }
        }
    }

    /**
     * Trims the input and completes the text after the last space; for example, "sct get" gives
     * the base "sct" and the name "get".
     */
    public void completeName( String s)
    {
        if( completer == null) return;

        s = s.trim();
        int idx = s.lastIndexOf( " ");
        String basePart = null;
        String namePart = null;
        if( idx != -1) {
            basePart = s.substring( 0, idx);
            namePart = s.substring( idx + 1);
        }
        else {
            basePart = "";
            namePart = s;
        }
        List completions = completer.completeName( basePart, namePart);
        if( completions.size() == 0) return;
        String outputString = completeInline( namePart, completions);
        // With one match only the untyped rest is printed; typing "get" with the completion
        // "getModules" prints "Modules".
        if( completions.size() == 1) {
            String toPrint = outputString.substring( namePart.length());
            console.print( toPrint);
        }
        else {
            // With several matches it lists them all, starts a new command line, and prints the
            // base followed by the longest shared prefix.
            console.println();
            for( Iterator i = completions.iterator(); i.hasNext();) {
                console.println( i.next());
            }
            console.resetCommandStart();
            console.print( basePart.length() == 0 ? outputString : new StringBuffer( basePart).append(" ").append(outputString).toString());
        }
    }

    /**
     * Extends the first completion's prefix one char at a time while every other completion starts
     * with it; for example, "getA" and "getB" typed from "g" give "get". The completions must be
     * Strings.
     */
    protected String completeInline( String chars, List completions)
    {
        if( completions.size() == 0) 
            return chars;
        else if( completions.size() == 1)
            return completions.get( 0).toString();
        else {
            String returnString = chars;
            boolean match = true;
            for( int index = chars.length() + 1; index <= ((String) completions.get( 0)).length(); index++) {
                String testString = ((String) completions.get( 0)).substring( 0, index);
                for( int i = 1; i < completions.size(); i++) {
                    match &= ((String) completions.get( i)).startsWith( testString);
                }
                if( match) returnString = testString;
                else break;
            }
            return returnString;
        }
    }

    /**
     * Passes the source name and position to the engine for its error reports; a BSFException goes
     * to the console, to standard out and, as a stack trace, to standard error.
     */
    public void exec( String command, String source, int lineNo, int colNo)
    {
        try {
            Object result = null;
            engine.exec( source, lineNo, colNo, command);
            if( printObject( result)) console.println( result.toString());
        }
        catch( BSFException exception) {
            console.println( exception.toString());
            System.out.println( exception.getMessage());
            exception.printStackTrace();
        }
    }

    public void exec( String command)
    {
        // The interpreter's toString is the source name, and -1 is given for both line and column.
        exec( command, this.toString(), -1, -1);
    }

    public void actionPerformed( ActionEvent e )
    {

        // The checks run in order: console command, continued line, block start, then block end. A
        // line ending in "{" therefore never counts as a block end.
        String input = e.getActionCommand();
        if( input.startsWith( consoleCommandString)) {
            consoleCommand( input);
            return;
        }
        
        if( continueLine( input)) {
            // The continuation character and the newline after it are dropped, so the lines join.
            buffered.append( input.substring( 0, input.lastIndexOf( lineContinueChar)));
            return;
        }

        if( startBlock( input)) {
            buffered.append( input);
            // A line that also closes a block, such as "} else {", leaves the level as it was.
            if( input.trim().charAt( 0) == blockEndChar) decIndent();
            incIndent();
            return;
        }
        // Lowering the level before the test below lets the final "}" send the whole buffered
        // block.
        if( endBlock( input)) decIndent();

        if( nestLevel > 0) {
            buffered.append( input);
            return;
        }

        // Buffered lines are joined with no separator, and the buffer is cleared before the
        // command runs.
        String command = new StringBuffer().append(buffered).append(input).toString();
        buffered.delete( 0, buffered.length());
        exec( command);
    }
}
