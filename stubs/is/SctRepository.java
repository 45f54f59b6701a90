package is;

import ipc.Partition;

/**
 * Stand-in for the information service repository of an SCT partition.
 */
public class SctRepository extends Repository
{
    public SctRepository( Partition p)
    {
        super( p);
    }
}
