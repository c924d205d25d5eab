/*
 * Stand-in for JDeveloper's API: the Java model of a project. It parses the project's .java files
 * with JavaParser and resolves types with JavaParser's symbol solver.
 */
package oracle.jdeveloper.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ParserConfiguration;
import com.github.javaparser.resolution.TypeSolver;
import com.github.javaparser.resolution.declarations.ResolvedReferenceTypeDeclaration;
import com.github.javaparser.resolution.model.SymbolReference;
import com.github.javaparser.symbolsolver.JavaSymbolSolver;
import com.github.javaparser.symbolsolver.resolution.typesolvers.CombinedTypeSolver;
import com.github.javaparser.symbolsolver.resolution.typesolvers.JavaParserTypeSolver;
import com.github.javaparser.symbolsolver.resolution.typesolvers.ReflectionTypeSolver;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class JavaManager
{
    private static final Set<String> PRIMITIVES =
        Set.of("boolean", "byte", "char", "short", "int", "long", "float", "double");

    private static final Map<Project, JavaManager> managers = new HashMap<>();

    private TypeSolver typeSolver;
    private Map<URL, SourceFile> files = new LinkedHashMap<>();

    private JavaManager(Project project)
    {
        Path folder = project.getSourceFolder();
        // Only the JDK's classes come by reflection, the rest from the project's sources.
        typeSolver = new CombinedTypeSolver(new ReflectionTypeSolver(),
                                            new JavaParserTypeSolver(folder));
        JavaParser parser = new JavaParser(new ParserConfiguration()
            .setSymbolResolver(new JavaSymbolSolver(typeSolver)));

        try (Stream<Path> paths = Files.walk(folder))
        {
            for (Path path : (Iterable<Path>)paths.sorted()::iterator)
            {
                if (path.toString().endsWith(".java"))
                {
                    String text = Files.readString(path);
                    URL url = path.toUri().toURL();
                    parser.parse(text).getResult().ifPresent(
                        unit -> files.put(url, new SourceFile(url, text, unit)));
                }
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized JavaManager getInstance(Project project)
    {
        return managers.computeIfAbsent(project, JavaManager::new);
    }

    /**
     * Any class of the sources, nested ones too, by its dotted name; null when there is none.
     */
    public SourceClass getSourceClass(String qualifiedName)
    {
        for (SourceFile file : files.values())
        {
            SourceClass sourceClass = file.getSourceClass(qualifiedName);

            if (sourceClass != null)
            {
                return sourceClass;
            }
        }

        return null;
    }

    /**
     * A primitive type, a class of the sources or a JDK class; null for an unknown name.
     */
    public JavaClass getClass(String qualifiedName)
    {
        if (PRIMITIVES.contains(qualifiedName))
        {
            return new JavaClass(qualifiedName, null);
        }

        SourceClass sourceClass = getSourceClass(qualifiedName);

        if (sourceClass != null)
        {
            return new JavaClass(qualifiedName, sourceClass.getURL());
        }

        SymbolReference<ResolvedReferenceTypeDeclaration> type =
            typeSolver.tryToSolveType(qualifiedName);

        return type.isSolved() ?
            new JavaClass(type.getCorrespondingDeclaration().getQualifiedName(), null) : null;
    }

    public SourceFile getSourceFile(URL url)
    {
        return files.get(url);
    }

    /**
     * The project of the context's workspace whose source folder holds the URL.
     */
    public static Project getDefiningProject(Context context, URL url)
    {
        for (Project project : context.getWorkspace().getProjects())
        {
            if (url.getPath().startsWith(project.getSourceFolder().toUri().getRawPath()))
            {
                return project;
            }
        }

        return null;
    }
}
