/*
 * Stand-in for JDeveloper's API: a declaration of the dependency framework.
 */
package oracle.ide.dependency;

public interface Declaration
{
}
