/*
 * Stand-in for JDeveloper's API: a type, known by its qualified name.
 */
package oracle.javatools.parser.java.v2.model;

public interface JavaType
{
    JavaType[] EMPTY_ARRAY = new JavaType[0];

    String getQualifiedName();
}
