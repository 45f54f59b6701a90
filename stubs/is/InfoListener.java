package is;

/**
 * Stand-in for the listener of an information service subscription, handed in by the caller:
 * told of each object that matches the subscription when it is inserted or removed.
 */
public interface InfoListener
{
    public void infoInserted( AnyInfo info);

    public void infoRemoved( AnyInfo info);
}
