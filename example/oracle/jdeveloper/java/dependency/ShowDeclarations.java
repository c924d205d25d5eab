/*
 * Builds a workspace with one project from the source folder given as the first argument. For each
 * further argument, it asks JavaDeclarationProvider whether it claims the id and what declaration
 * the id resolves to. It then prints the kind and name, the file URL, the offset range and the
 * project folder, and finally opens the declaration with show().
 */
package oracle.jdeveloper.java.dependency;

import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

/**
 * Does the host's part: resolves each id through the provider, as JDeveloper's dependency
 * framework would, and shows the declaration. Arguments: a source folder, then one or more ids.
 */
public class ShowDeclarations
{
    public static void main(String[] args)
        throws InterruptedException
    {
        // The first argument is required; with no arguments at all, args[0] throws
        // ArrayIndexOutOfBoundsException.
        Project project = new Project(Path.of(args[0]));
        Workspace workspace = new Workspace(project);
        Context context = new Context(workspace, project);
        JavaDeclarationProvider provider = new JavaDeclarationProvider();

        for (int i = 1; i < args.length; i++)
        {
            String id = args[i];
            // Claiming and resolving are reported separately, so an id can be claimed yet not
            // found, as with "java:class:a.Missing".
            System.out.println(id + " (claimed: " + provider.canGetDeclaration(context, id) + ")");

            // The cast lets null through, and the null check below handles it.
            JavaSourceDeclaration declaration =
                (JavaSourceDeclaration)provider.getDeclaration(context, id);

            if (declaration == null)
            {
                System.out.println("  not found");
                continue;
            }

            if (declaration instanceof ClassDeclaration)
            {
                System.out.println("  class " + ((ClassDeclaration)declaration).getClassName());
            }
            else if (declaration instanceof FieldDeclaration)
            {
                FieldDeclaration field = (FieldDeclaration)declaration;
                System.out.println("  field " + field.getFieldName() + " of " +
                                   field.getClassName());
            }
            else
            {
                // Any declaration that is neither a class nor a field is taken to be a method
                // here.
                MethodDeclaration method = (MethodDeclaration)declaration;
                System.out.println("  method " + method.getMethodName() +
                                   method.getParameters() + " of " + method.getClassName());
            }

            // The range is printed half-open: the end offset is the first character after the
            // name.
            System.out.println("  " + declaration.getURL() + " [" +
                               declaration.getStartOffset() + ", " +
                               declaration.getEndOffset() + ") in project " +
                               declaration.getProject().getSourceFolder());
            declaration.show();
        }
    }
}
