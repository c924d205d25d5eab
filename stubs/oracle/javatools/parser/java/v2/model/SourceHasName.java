/*
 * Stand-in for JDeveloper's API: an element that has a name element.
 */
package oracle.javatools.parser.java.v2.model;

public interface SourceHasName
{
    SourceName getNameElement();
}
