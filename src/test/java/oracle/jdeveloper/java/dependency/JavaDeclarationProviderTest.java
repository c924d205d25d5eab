/*
 * Tests JavaDeclarationProvider against one source file, a/B.java, which is written once into a
 * temporary folder that also serves as the project's source folder. The static project and context
 * are shared by all tests, and each test instance gets a new provider. The tests cover building
 * and reading ids of the form "java:kind:class:member:params", which ids the provider claims,
 * resolving classes, fields and overloaded methods to offsets into SOURCE, and what a resolved
 * declaration reports about its file, workspace and project.
 */
package oracle.jdeveloper.java.dependency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdevimpl.java.dependency.res.Bundle_en;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JavaDeclarationProviderTest
{
    /**
     * Expected offsets are found by searching this string, so it must stay identical to the file
     * written to disk. The five overloads of m differ only in their parameter types and order,
     * which is what the method tests rely on.
     */
    private static final String SOURCE = "package a;\n\n" +
        "public class B\n{\n" +
        "\tint f;\n" +
        "\tvoid m() {}\n" +
        "\tvoid m(int i) {}\n" +
        "\tvoid m(String s) {}\n" +
        "\tvoid m(String s, int i) {}\n" +
        "\tvoid m(int i, String s) {}\n" +
        "\tstatic class Inner {}\n" +
        "}\n\n" +
        "class Second {}\n";

    @TempDir
    static Path folder;

    private static Path file;
    private static Project project;
    private static Context context;
    private final JavaDeclarationProvider provider = new JavaDeclarationProvider();

    @BeforeAll
    static void writeSources()
        throws Exception
    {
        // The file goes under a folder named a, so its path agrees with its package a.
        file = Files.createDirectories(folder.resolve("a")).resolve("B.java");
        Files.writeString(file, SOURCE);
        project = new Project(folder);
        context = new Context(new Workspace(project), project);
    }

    private JavaSourceDeclaration resolve(String id)
        throws InterruptedException
    {
        // A null result passes through the cast, which is why the tests can assertNull on it.
        return (JavaSourceDeclaration)provider.getDeclaration(context, id);
    }

    private static String text(JavaSourceDeclaration declaration)
    {
        // For class B this gives "B", which shows that a declaration's range covers only the name,
        // not the whole body.
        return SOURCE.substring(declaration.getStartOffset(), declaration.getEndOffset());
    }

    @Test
    void buildsIds()
    {
        assertEquals("java:class:a.B", JavaDeclarationProvider.getClassId("a.B"));
        assertEquals("java:field:a.B:f", JavaDeclarationProvider.getFieldId("a.B", "f"));
        assertEquals("java:method:a.B:m:int:java.lang.String",
                     JavaDeclarationProvider.getMethodId("a.B", "m", "int", "java.lang.String"));
        // With no parameter types, the id still ends in a colon, so "java:method:a.B:m:" names the
        // no-argument overload. The id without the final colon resolves to nothing, as shown
        // below.
        assertEquals("java:method:a.B:m:", JavaDeclarationProvider.getMethodId("a.B", "m"));
    }

    @Test
    void readsIds()
    {
        assertTrue(JavaDeclarationProvider.isJavaDeclaration("java:class:a.B"));
        assertFalse(JavaDeclarationProvider.isJavaDeclaration("xml:class:a.B"));
        assertTrue(JavaDeclarationProvider.isClassDeclaration("java:class:a.B"));
        assertTrue(JavaDeclarationProvider.isFieldDeclaration("java:field:a.B:f"));
        assertTrue(JavaDeclarationProvider.isMethodDeclaration("java:method:a.B:m:int"));
        assertFalse(JavaDeclarationProvider.isMethodDeclaration("java:field:a.B:f"));
        assertEquals("a.B", JavaDeclarationProvider.getClassName("java:class:a.B"));
        assertEquals("f", JavaDeclarationProvider.getFieldName("java:field:a.B:f"));
        assertEquals("m", JavaDeclarationProvider.getMethodName("java:method:a.B:m:int"));
        // Each name getter gives null when the id's kind does not match, even if the id is well
        // formed for another kind.
        assertNull(JavaDeclarationProvider.getClassName("java:field:a.B:f"));
        assertNull(JavaDeclarationProvider.getFieldName("java:method:a.B:f:"));
        assertNull(JavaDeclarationProvider.getMethodName("java:class:a.B"));
    }

    @Test
    void claimsJavaIdsOnly()
        throws InterruptedException
    {
        assertTrue(provider.canGetDeclaration(context, "java:class:a.B"));
        assertFalse(provider.canGetDeclaration(context, "xml:class:a.B"));
        assertNull(provider.getDeclaration(context, "xml:class:a.B"));
        // Even when the provider claims a java id, it still resolves to null for an unknown kind,
        // an empty class name, or a field or method id that lacks the member part.
        assertNull(provider.getDeclaration(context, "java:foo:x"));
        assertNull(provider.getDeclaration(context, "java:class:"));
        assertNull(provider.getDeclaration(context, "java:field:a.B"));
        assertNull(provider.getDeclaration(context, "java:method:a.B"));
    }

    @Test
    void resolvesClasses()
        throws InterruptedException
    {
        ClassDeclaration top = (ClassDeclaration)resolve("java:class:a.B");
        assertEquals("a.B", top.getClassName());
        assertEquals("B", text(top));
        assertEquals(SOURCE.indexOf("Second"), resolve("java:class:a.Second").getStartOffset());
        // A nested class can be named with either $ or a dot; both forms reach Inner.
        assertEquals(SOURCE.indexOf("Inner"), resolve("java:class:a.B$Inner").getStartOffset());
        assertEquals("Inner", text(resolve("java:class:a.B.Inner")));
        assertNull(resolve("java:class:a.Missing"));
        // A context without a project gives null, even for a class that exists.
        assertNull(provider.getDeclaration(new Context(new Workspace(project), null),
                                           "java:class:a.B"));
    }

    @Test
    void resolvesFields()
        throws InterruptedException
    {
        FieldDeclaration field = (FieldDeclaration)resolve("java:field:a.B:f");
        assertEquals("f", field.getFieldName());
        // The field's range starts at its name, not at its type "int".
        assertEquals(SOURCE.indexOf("f;"), field.getStartOffset());
        assertEquals("f", text(field));
        assertNull(resolve("java:field:a.B:g"));
    }

    @Test
    void resolvesMethodsByParameterTypes()
        throws InterruptedException
    {
        // Parameter types must be fully qualified and match in both count and order. For example,
        // "int:java.lang.String" picks m(int i, String s), not m(String s, int i).
        assertEquals(SOURCE.indexOf("m()"), resolve("java:method:a.B:m:").getStartOffset());
        assertEquals(SOURCE.indexOf("m(int"), resolve("java:method:a.B:m:int").getStartOffset());
        MethodDeclaration method = (MethodDeclaration)resolve("java:method:a.B:m:java.lang.String");
        assertEquals(SOURCE.indexOf("m(String"), method.getStartOffset());
        assertEquals("m", text(method));
        method = (MethodDeclaration)resolve("java:method:a.B:m:int:java.lang.String");
        assertEquals(SOURCE.indexOf("m(int i, String"), method.getStartOffset());
        // List.copyOf turns the returned collection into a list, so it can be compared in order.
        assertEquals(List.of("int", "java.lang.String"), List.copyOf(method.getParameters()));
        assertNull(resolve("java:method:a.B:m:a.Missing"));
        assertNull(resolve("java:method:a.B:m:long"));
        assertNull(resolve("java:method:a.B:n:"));
    }

    @Test
    void declarationPointsAtItsFileAndProjectAndShowsTheName()
        throws Exception
    {
        // The workspace lists another project first. The declaration must still report the
        // context's workspace and the project that holds the file.
        Project other = new Project(folder.resolve("elsewhere"));
        Workspace workspace = new Workspace(other, project);
        JavaSourceDeclaration declaration = (JavaSourceDeclaration)provider.getDeclaration(
            new Context(workspace, project), "java:method:a.B:m:int");
        assertEquals(file.toUri().toURL(), declaration.getURL());
        assertEquals(workspace, declaration.getWorkspace());
        assertEquals(project, declaration.getProject());

        // show() writes to System.out, so the stream is swapped out here and restored in finally,
        // which keeps later tests printing to the console.
        PrintStream out = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        System.setOut(new PrintStream(shown));
        try
        {
            declaration.show();
        }
        finally
        {
            System.setOut(out);
        }
        assertTrue(shown.toString().endsWith(" at line 7: m" + System.lineSeparator()),
                   shown.toString());
    }

    @Test
    void loadsTheEnglishBundle()
    {
        // Asking for Locale.ENGLISH must find the English subclass rather than stopping at the
        // base Bundle.
        assertInstanceOf(Bundle_en.class,
                         ResourceBundle.getBundle("oracle.jdevimpl.java.dependency.res.Bundle",
                                                  Locale.ENGLISH));
    }
}
