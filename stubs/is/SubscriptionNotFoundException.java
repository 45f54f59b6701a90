package is;

/**
 * Stand-in for the information service's failure for an unsubscribe with no such subscription.
 * The message names what was asked for.
 */
public class SubscriptionNotFoundException extends Exception
{
    public SubscriptionNotFoundException( String message)
    {
        super( message);
    }
}
