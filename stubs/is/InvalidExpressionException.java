package is;

/**
 * Stand-in for the information service's failure for an object name expression that does not compile.
 * The message names what was asked for.
 */
public class InvalidExpressionException extends Exception
{
    public InvalidExpressionException( String message)
    {
        super( message);
    }
}
