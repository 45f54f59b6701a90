package is;

/**
 * Stand-in for the information service's failure for removing an object that is not there.
 * The message names what was asked for.
 */
public class InfoNotFoundException extends Exception
{
    public InfoNotFoundException( String message)
    {
        super( message);
    }
}
