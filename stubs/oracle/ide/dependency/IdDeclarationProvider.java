/*
 * Stand-in for JDeveloper's API: what the dependency framework asks of a declaration provider.
 */
package oracle.ide.dependency;

import java.util.Collection;

import oracle.ide.Context;
import oracle.ide.model.Node;

public interface IdDeclarationProvider
{
    boolean canGetDeclaration(Context context);

    Declaration getDeclaration(Context context);

    boolean canGetDeclarations(Context context, Node node);

    Collection<Declaration> getDeclarations(Context context, Node node);

    Collection<Declaration> getTopLevelDeclarations(Context context, Node node);

    boolean canGetDeclaration(Context context, String id);

    IdDeclaration getDeclaration(Context context, String id)
        throws InterruptedException;
}
