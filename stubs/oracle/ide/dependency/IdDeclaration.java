/*
 * Stand-in for JDeveloper's API: a declaration named by an id.
 */
package oracle.ide.dependency;

public abstract class IdDeclaration implements Declaration
{
    private String id;

    protected IdDeclaration(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }
}
