/*
 * The common base for the class, field and method declarations. It stores the workspace and the
 * project, and it keeps a handle on the source element instead of the element itself. The URL and
 * offsets are read through that handle, and show() opens the file at that range.
 */
package oracle.jdeveloper.java.dependency;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.dependency.IdDeclaration;
import oracle.ide.dependency.SourceDeclaration;
import oracle.ide.dependency.SourceUtils;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceElementHandle;

class JavaSourceDeclaration extends IdDeclaration implements SourceDeclaration
{
    private Workspace workspace;
    private Project project;
    /**
     * The handle is released in finalize. The end offset depends on the handle still giving back
     * an element.
     */
    private SourceElementHandle handle;

    protected JavaSourceDeclaration(String id, Workspace workspace,
                                    Project project, SourceElement sourceElement)
    {
        super(id);

        this.workspace = workspace;
        this.project = project;
        this.handle = new SourceElementHandle(sourceElement);
    }

    public Workspace getWorkspace()
    {
        return workspace;
    }

    /**
     * Rather than returning the stored project, this works out the project that defines the
     * element's URL, within the stored workspace and project context.
     */
    public Project getProject()
    {
        URL url = getURL();
        Context context = new Context(workspace, project);
        return JavaManager.getDefiningProject(context, url);
    }

    public URL getURL()
    {
        return handle.getURL();
    }

    public int getStartOffset()
    {
        return handle.getOffset();
    }

    /**
     * Gives 0 when the handle no longer yields an element.
     */
    public int getEndOffset()
    {
        SourceElement element = handle.getElement();

        return element != null ? element.getEndOffset() : 0;
    }

    /**
     * Releases the handle when the declaration is garbage-collected.
     */
    public void finalize()
    {
        handle.release();
    }

    public void show()
    {
        SourceUtils.openSourceFile(getWorkspace(), getProject(), getURL(),
                                   getStartOffset(), getEndOffset());
    }
}
