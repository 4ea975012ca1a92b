package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.logger.Logger;
import eu.ralvevo.soundmanager.tools.Element;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

public class SampleSetList extends LinkedList<Element> implements Constants {

    static final long serialVersionUID = 19088743L;

    public SampleSetList(File path) {
        Logger.printDebug("SSL: " + "creating in " + path.getAbsolutePath(), 3);
        // listFiles returns null for a path that is not a readable directory, and the loop then
        // throws.
        File[] files = path.listFiles();
        for (int i=0; i<files.length; i++){
            Element element = new Element(files[i]);
            if (element.isValid()) {
                Logger.printDebug("SSL: "+"adding "+element.getDescription(), 3);
                add(element);
            }
        }
        // NextGen sets sort first, then all sets by description ignoring case.
        Collections.sort(this,new  Comparator<Element>() {

            public int compare(Element a, Element b) {
                if(a.getDescription().contains("NextGen") && !b.getDescription().contains("NextGen")) return -1;
                if(!a.getDescription().contains("NextGen") && b.getDescription().contains("NextGen")) return 1;
                return a.getDescription().compareToIgnoreCase(b.getDescription());
            }

        });
    }


    public String[] getArray() {
        String[] names = new String[size()];
        for (int i=0; i<size(); i++){
            Element element = get(i);
            names[i] = element.getDescription();
        }

        return names;
    }

    /**
     * get File<zip> by string<description>
     * @param sValue
     * @return
     */
    public File getZip(String sValue) {
        for (int i=0; i<size(); i++) {
            Element element = get(i);
            if (element.getDescription().equals(sValue)) {
                Logger.printDebug("SSL: "+"zip "+element.getZip().getName() , 3);
                return element.getZip();
            }
        }

        return null;
    }


}
