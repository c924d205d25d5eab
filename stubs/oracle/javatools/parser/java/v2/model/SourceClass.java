/*
 * Stand-in for JDeveloper's API: a class, interface, enum or record declared in a source file.
 */
package oracle.javatools.parser.java.v2.model;

import java.util.List;

import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.resolution.UnsolvedSymbolException;

public class SourceClass extends SourceElement implements SourceHasName
{
    private TypeDeclaration<?> type;

    SourceClass(SourceFile file, TypeDeclaration<?> type)
    {
        super(file, type);
        this.type = type;
    }

    public SourceName getNameElement()
    {
        return new SourceName(file, type.getName());
    }

    /**
     * The method whose parameter types, erased and qualified, are those given, in order.
     */
    public JavaMethod getMethod(String name, JavaType[] parameterTypes)
    {
        for (MethodDeclaration method : type.getMethodsByName(name))
        {
            if (hasParameterTypes(method.getParameters(), parameterTypes))
            {
                return new SourceMethod(file, method);
            }
        }

        return null;
    }

    public JavaField getField(String name)
    {
        for (FieldDeclaration field : type.getFields())
        {
            for (VariableDeclarator variable : field.getVariables())
            {
                if (variable.getNameAsString().equals(name))
                {
                    return new SourceField(file, variable);
                }
            }
        }

        return null;
    }

    private static boolean hasParameterTypes(List<Parameter> parameters,
                                             JavaType[] parameterTypes)
    {
        if (parameters.size() != parameterTypes.length)
        {
            return false;
        }

        for (int i = 0; i < parameterTypes.length; i++)
        {
            try
            {
                String name = parameters.get(i).getType().resolve().erasure().describe();

                if (!name.equals(parameterTypes[i].getQualifiedName()))
                {
                    return false;
                }
            }
            catch (UnsolvedSymbolException e)
            {
                // A parameter type that is not in the sources or the JDK matches nothing.
                return false;
            }
        }

        return true;
    }
}
