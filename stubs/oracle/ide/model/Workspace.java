/*
 * Stand-in for JDeveloper's API: a workspace holding its projects.
 */
package oracle.ide.model;

import java.util.List;

public class Workspace
{
    private List<Project> projects;

    public Workspace(Project... projects)
    {
        this.projects = List.of(projects);
    }

    public List<Project> getProjects()
    {
        return projects;
    }
}
