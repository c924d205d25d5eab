/*
 * Stand-in for JDeveloper's API: what the host reads of a declaration in a source file.
 */
package oracle.ide.dependency;

import java.net.URL;

public interface SourceDeclaration extends Declaration
{
    URL getURL();

    int getStartOffset();

    int getEndOffset();
}
