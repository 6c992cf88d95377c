/*
 * A DOM implementation that can also build an HTML document for a URI.
 */
package html;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.html.HTMLDocument;

public interface HtmlDocumentFactory extends DOMImplementation {
    HTMLDocument createDocument(String uri);
}
