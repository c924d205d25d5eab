/*
 * Stand-in for JDeveloper's API: the workspace and project that a request comes from.
 */
package oracle.ide;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public class Context
{
    private Workspace workspace;
    private Project project;

    public Context(Workspace workspace, Project project)
    {
        this.workspace = workspace;
        this.project = project;
    }

    public Workspace getWorkspace()
    {
        return workspace;
    }

    public Project getProject()
    {
        return project;
    }
}
