package is;

/**
 * Stand-in for the information service's failure for a server that does not exist.
 * The message names what was asked for.
 */
public class RepositoryNotFoundException extends Exception
{
    public RepositoryNotFoundException( String message)
    {
        super( message);
    }
}
