/*
 * Stand-in for JDeveloper's API: a project whose Java sources lie under one source folder.
 */
package oracle.ide.model;

import java.nio.file.Path;

public class Project
{
    private Path sourceFolder;

    public Project(Path sourceFolder)
    {
        this.sourceFolder = sourceFolder.toAbsolutePath().normalize();
    }

    public Path getSourceFolder()
    {
        return sourceFolder;
    }
}
