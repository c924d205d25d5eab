/*
 * Stand-in for JDeveloper's API: a class or primitive type; its URL is its source file, null when
 * it has none in the project.
 */
package oracle.javatools.parser.java.v2.model;

import java.net.URL;

public class JavaClass implements JavaType
{
    private String qualifiedName;
    private URL url;

    public JavaClass(String qualifiedName, URL url)
    {
        this.qualifiedName = qualifiedName;
        this.url = url;
    }

    public String getQualifiedName()
    {
        return qualifiedName;
    }

    public URL getURL()
    {
        return url;
    }
}
