package GuiComponents.scripting;

import java.util.List;

/**
 * Completes the word being typed in a scripting console.
 */
public interface NameCompleter
{
    /**
     * basePart is the text before the word, namePart the word itself; returns every full candidate
     * that starts with namePart, or an empty list.
     */
    public List completeName( String basePart, String namePart);
}
