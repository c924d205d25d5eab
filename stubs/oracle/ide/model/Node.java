/*
 * Stand-in for JDeveloper's API: a node of the IDE's model, a type only.
 */
package oracle.ide.model;

public interface Node
{
}
