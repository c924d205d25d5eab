/*
 * Builds and parses string ids for Java classes, fields and methods, and resolves those ids into
 * declaration objects using the project's JavaManager. Ids take the form "java:class:<class>",
 * "java:field:<class>:<field>" and "java:method:<class>:<method>:<param>:..." and are always split
 * on ':', so position 2 holds the class and position 3 the member. Lookup by context or by node is
 * not supported and always yields nothing. Lookup by id goes from getDeclaration to one per-kind
 * resolver, each of which finds the SourceClass through getSourceClass and then wraps the member's
 * source element, preferring its name element.
 */
package oracle.jdeveloper.java.dependency;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.dependency.IdDeclaration;
import oracle.ide.dependency.IdDeclarationProvider;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceHasName;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.jdeveloper.java.JavaManager;

public class JavaDeclarationProvider implements IdDeclarationProvider
{
    /**
     * Every kind prefix starts with this one, so an id that passes any kind check also passes
     * isJavaDeclaration.
     */
    private static final String PREFIX = "java:";
    private static final String CLASS_PREFIX = PREFIX + "class:";
    private static final String FIELD_PREFIX = PREFIX + "field:";
    private static final String METHOD_PREFIX = PREFIX + "method:";

    /**
     * For example, "a.B" gives "java:class:a.B".
     */
    public static String getClassId(String fqClassName)
    {
        return CLASS_PREFIX + fqClassName;
    }

    /**
     * For example, class "a.B" and field "f" give "java:field:a.B:f".
     */
    public static String getFieldId(String fqClassName, String fieldName)
    {
        return FIELD_PREFIX + fqClassName + ":" + fieldName;
    }

    /**
     * Method "m" of "a.B" with parameters "int" and "a.C" gives "java:method:a.B:m:int:a.C". With
     * no parameters it gives "java:method:a.B:m:", and String.split drops the empty string at the
     * end, so the parser sees four parts and no parameters.
     */
    public static String getMethodId(String fqClassName, String methodName,
                                     String... parameters)
    {
        StringBuilder builder = new StringBuilder();

        builder.append(METHOD_PREFIX);
        builder.append(fqClassName);
        builder.append(":");
        builder.append(methodName);
        builder.append(":");

        // This flag puts a separator between parameters only; the colon after the method name is
        // already written.
        boolean first = true;

        for (String parameter : parameters)
        {
            if (first)
            {
                first = false;
            }
            else
            {
                builder.append(":");

            }

            builder.append(parameter);
        }

        return builder.toString();
    }

    /**
     * Position 2 of the split id is the class name; any id that is not a class id yields null.
     */
    public static String getClassName(String id)
    {
        if (isClassDeclaration(id))
        {
            String[] strs = id.split(":");
            return strs[2];
        }

        return null;
    }

    /**
     * Position 3 of a method id is the method name. The parameters that follow are not returned
     * here.
     */
    public static String getMethodName(String id)
    {
        if (isMethodDeclaration(id))
        {
            String[] strs = id.split(":");
            return strs[3];
        }

        return null;
    }

    /**
     * Position 3 of a field id is the field name.
     */
    public static String getFieldName(String id)
    {
        if (isFieldDeclaration(id))
        {
            String[] strs = id.split(":");
            return strs[3];
        }

        return null;
    }

    public static boolean isJavaDeclaration(String id)
    {
        return id.startsWith(PREFIX);
    }

    public static boolean isClassDeclaration(String id)
    {
        return id.startsWith(CLASS_PREFIX);
    }

    public static boolean isMethodDeclaration(String id)
    {
        return id.startsWith(METHOD_PREFIX);
    }

    public static boolean isFieldDeclaration(String id)
    {
        return id.startsWith(FIELD_PREFIX);
    }

    /**
     * This and the next three context or node lookups always report no support and return null or
     * an empty set.
     */
    public boolean canGetDeclaration(Context context)
    {
        return false;
    }

    public Declaration getDeclaration(Context context)
    {
        return null;
    }

    public boolean canGetDeclarations(Context context, Node node)
    {
        return false;
    }

    public Collection<Declaration> getDeclarations(Context context, Node node)
    {
        return Collections.emptySet();
    }

    /**
     * Because it delegates to getDeclarations, this is always empty as well.
     */
    public Collection<Declaration> getTopLevelDeclarations(Context context,
                                                           Node node)
    {
        return getDeclarations(context, node);
    }

    /**
     * This is true for any "java:" id, even one of an unknown kind; getDeclaration then returns
     * null for such an id.
     */
    public boolean canGetDeclaration(Context context, String id)
    {
        return isJavaDeclaration(id);
    }

    /**
     * The three kind prefixes differ after "java:", so at most one branch matches. An id that
     * matches none of them falls through to null.
     */
    public IdDeclaration getDeclaration(Context context, String id)
        throws InterruptedException
    {
        if (!isJavaDeclaration(id))
        {
            return null;
        }

        if (isClassDeclaration(id))
        {
            return getClassDeclaration(context, id);
        }

        if (isFieldDeclaration(id))
        {
            return getFieldDeclaration(context, id);
        }

        if (isMethodDeclaration(id))
        {
            return getMethodDeclaration(context, id);
        }

        return null;
    }

    /**
     * Resolves "java:class:<class>" against the context project. It returns null when there is no
     * project or no source class is found.
     */
    private IdDeclaration getClassDeclaration(Context context, String id)
    {
        String[] strs = id.split(":");

        // Guards against ids such as "java:class", which split into only two parts.
        if (strs.length < 3)
        {
            return null;
        }

        String fqClassName = strs[2]; // skip java:class

        Workspace workspace = context.getWorkspace();
        Project project = context.getProject();

        // Without a project there is no JavaManager to search, so the lookup gives null.
        if (project != null)
        {
            JavaManager manager = JavaManager.getInstance(project);

            SourceClass sourceClass = getSourceClass(manager, fqClassName);

            if (sourceClass != null)
            {
                // The name element is preferred so that the declaration's offsets cover the class
                // name. The whole class is used only when that element is missing.
                SourceName sourceName = sourceClass.getNameElement();

                if (sourceName != null)
                {
                    return new ClassDeclaration(id, workspace, project,
                                                sourceName, fqClassName);
                }
                else
                {
                    return new ClassDeclaration(id, workspace, project,
                                                sourceClass, fqClassName);
                }
            }
        }

        return null;
    }

    /**
     * Resolves a method id to the source element of the overload that matches every listed
     * parameter type.
     */
    private IdDeclaration getMethodDeclaration(Context context, String id)
    {
        String[] strs = id.split(":");

        if (strs.length < 4)
        {
            return null;
        }

        String fqClassName = strs[2];
        String methodName = strs[3];
        // The parameter count is the number of parts after the method name:
        // "java:method:a.B:m:int" splits into five parts, which gives one parameter.
        Collection<String> parameterNames = new ArrayList<String>(strs.length -
                                                                  4);

        for (int i = 4; i < strs.length; i++)
        {
            parameterNames.add(strs[i]);
        }

        Workspace workspace = context.getWorkspace();
        Project project = context.getProject();

        if (project != null)
        {
            JavaManager manager = JavaManager.getInstance(project);

            SourceClass sourceClass = getSourceClass(manager, fqClassName);

            if (sourceClass != null)
            {
                // With no listed parameters the empty array is passed, so only a method that takes
                // no arguments is looked up.
                JavaType[] parameters = JavaType.EMPTY_ARRAY;

                if (parameterNames.size() > 0)
                {
                    parameters = new JavaType[parameterNames.size()];

                    int i = 0;

                    for (String parameter : parameterNames)
                    {
                        // Each parameter name must resolve to a class through the manager. If any
                        // one does not, the whole lookup returns null rather than trying to match
                        // with a gap.
                        parameters[i] = manager.getClass(parameter);

                        // The index is advanced here, after the just-filled slot has been checked.
                        if (parameters[i++] == null)
                        {
                            return null;
                        }
                    }
                }

                JavaMethod method = sourceClass.getMethod(methodName,
                                                          parameters);

                if (method != null)
                {
                    SourceElement element = method.getSourceElement();

                    // Prefers the method's name element. If that is absent, or the element is not
                    // a SourceMethod, the code falls through to wrap the element itself.
                    if (element instanceof SourceMethod)
                    {
                        SourceMethod sourceMethod = (SourceMethod)element;
                        SourceName sourceName = sourceMethod.getNameElement();

                        if (sourceName != null)
                        {
                            return new MethodDeclaration(id, workspace,
                                                         project, sourceName,
                                                         fqClassName,
                                                         methodName,
                                                         parameterNames);
                        }
                    }

                    if (element != null)
                    {
                        return new MethodDeclaration(id, workspace, project,
                                                     element, fqClassName,
                                                     methodName,
                                                     parameterNames);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Unlike the class and method resolvers, this one has no fallback: it returns a declaration
     * only when the field's source element has a non-null name element.
     */
    private IdDeclaration getFieldDeclaration(Context context, String id)
    {
        String[] strs = id.split(":");

        if (strs.length < 4)
        {
            return null;
        }

        String fqClassName = strs[2];
        String fieldName = strs[3];

        Workspace workspace = context.getWorkspace();
        Project project = context.getProject();

        if (project != null)
        {
            JavaManager manager = JavaManager.getInstance(project);

            SourceClass sourceClass = getSourceClass(manager, fqClassName);

            if (sourceClass != null)
            {
                // Only the field name from the id is used to find the field in the source class.
                JavaField field = sourceClass.getField(fieldName);

                if (field != null)
                {
                    SourceElement element = field.getSourceElement();

                    if (element instanceof SourceHasName)
                    {
                        element = ((SourceHasName)element).getNameElement();

                        if (element != null)
                        {
                            return new FieldDeclaration(id, workspace, project,
                                                        element, fqClassName,
                                                        fieldName);
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Tries three lookups in turn: the name as given; then, if it contains '$' after its first
     * character, the name with '.' in place of '$' (so "a.B$C" becomes "a.B.C"); then the resolved
     * class's source file.
     */
    private SourceClass getSourceClass(JavaManager manager, String fqClassName)
    {
        SourceClass sourceClass = manager.getSourceClass(fqClassName);

        // The indexOf > 0 test skips the retry when there is no '$' or when '$' is the first
        // character.
        if ((null == sourceClass) && (fqClassName.indexOf('$') > 0))
        {
            sourceClass = manager.getSourceClass(fqClassName.replace('$', '.'));
        }

        if (sourceClass == null)
        {
            JavaClass clazz = manager.getClass(fqClassName);

            if (clazz != null)
            {
                SourceFile file = manager.getSourceFile(clazz.getURL());

                if (file != null)
                {
                    SourceElement sourceElement =
                        CommonUtilities.getSourceElement(clazz, file);

                    // If the class does not map straight to a SourceClass, the file's only class
                    // is used. A file that declares several classes yields null here.
                    if (sourceElement instanceof SourceClass)
                    {
                        return (SourceClass)sourceElement;
                    }
                    else
                    {
                        List<SourceClass> classes = file.getSourceClasses();

                        if (classes != null && classes.size() == 1)
                        {
                            return classes.get(0);
                        }
                    }
                }
            }
        }

        return sourceClass;
    }
}
