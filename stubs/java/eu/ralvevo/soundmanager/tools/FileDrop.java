/*
 * Stand-in: a small replacement for the outside drag-and-drop helper the program was built with,
 * written from its callers. It makes a component a drop target for files, shows the given border
 * while files are dragged over it, and hands the dropped files to the listener.
 */
package eu.ralvevo.soundmanager.tools;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.io.File;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.border.Border;

public class FileDrop {

    /** Receives the files dropped on the component. */
    public interface Listener {
        public void filesDropped(File[] files);
    }

    public FileDrop(final Component c, final Border dragBorder, final Listener listener) {
        new DropTarget(c, new DropTargetAdapter() {
            private Border normalBorder;

            @Override
            public void dragEnter(DropTargetDragEvent evt) {
                // Only file-list drags are accepted here; the imitated helper also takes
                // reader-based text drags of file URIs, as some Linux desktops send.
                if (!evt.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    evt.rejectDrag();
                    return;
                }
                evt.acceptDrag(DnDConstants.ACTION_COPY);
                if (c instanceof JComponent) {
                    normalBorder = ((JComponent) c).getBorder();
                    ((JComponent) c).setBorder(dragBorder);
                }
            }

            @Override
            public void dragExit(DropTargetEvent evt) {
                restoreBorder();
            }

            @Override
            public void drop(DropTargetDropEvent evt) {
                restoreBorder();
                try {
                    evt.acceptDrop(DnDConstants.ACTION_COPY);
                    List<?> list = (List<?>) evt.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
                    evt.dropComplete(true);
                    listener.filesDropped(list.toArray(new File[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                    evt.dropComplete(false);
                }
            }

            private void restoreBorder() {
                if (c instanceof JComponent && normalBorder != null) {
                    ((JComponent) c).setBorder(normalBorder);
                    normalBorder = null;
                }
            }
        });
    }
}
