/*
 * Stand-in for JDeveloper's API: a method and its element in the source.
 */
package oracle.javatools.parser.java.v2.model;

public interface JavaMethod
{
    SourceElement getSourceElement();
}
