package Sct;

/**
 * Marks an object that the inspector shows as a tree of its fields.
 */
public interface Serializable
{
}
