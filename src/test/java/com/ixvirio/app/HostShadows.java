package com.ixvirio.app;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * The host's help for the device's native parts that Robolectric lacks, given to every test (a shadow
 * provider, named in META-INF/services): android.util.Xml parses through the device's Expat library, which
 * is not here, so the JDK's SAX parser does that work instead (the emoji sets are read that way).
 */
public class HostShadows implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[]{"android.util"};
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return List.of(Map.entry("android.util.Xml", Xml.class.getName()));
    }

    @Implements(android.util.Xml.class)
    public static class Xml {

        @Implementation
        protected static void parse(InputStream in, android.util.Xml.Encoding encoding, ContentHandler contentHandler)
                throws IOException, SAXException {
            try {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XMLReader reader = factory.newSAXParser().getXMLReader();
                reader.setContentHandler(contentHandler);
                InputSource source = new InputSource(in);
                source.setEncoding(encoding.name().replace('_', '-'));
                reader.parse(source);
            } catch (ParserConfigurationException e) {
                throw new SAXException(e);
            }
        }
    }
}
