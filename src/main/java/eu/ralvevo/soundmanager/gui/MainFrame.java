package eu.ralvevo.soundmanager.gui;

import eu.ralvevo.soundmanager.blasterchecker.BlasterChecker;
import eu.ralvevo.soundmanager.common.Common;
import eu.ralvevo.soundmanager.common.Config;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.Ressources;
import eu.ralvevo.soundmanager.logger.Logger;
import eu.ralvevo.soundmanager.splash.Splash;
import eu.ralvevo.soundmanager.tools.BatchConvert;
import eu.ralvevo.soundmanager.tools.Encrypt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/**
 * Main Window class
 */
public class MainFrame extends JFrame implements Constants {

    /**
     * the serialVersionUID
     */
    private static final long serialVersionUID = 1L;


    // instance of this class
    private static MainFrame me;

    /**
     * Choice returned by the splash screen; main reads it after the constructor returns to decide
     * whether the window must be discarded.
     */
    private static String sParam;


    public static void main(String[] args ) {

        // The starting routine of the application
        // first load the resources
        new Ressources();
        // then the configuration
        new Config();
        // open the main frame
        MainFrame main = new MainFrame();
        // A choice longer than two characters names a tool ("check", "enc", "conv"), so the frame
        // is disposed; two-letter values are language codes and keep the window.
        if(sParam != null) {
            if(sParam.length() > 2)
                main.dispose();
        }

    }


    public MainFrame() {
        super();
        Logger.printDebug("MAINFRAME: creating", Logger.DEBUGINFO);
        // Stored before anything else so get() returns this frame while the splash and the tool
        // windows are open.
        me = this;

        // initialize the language environment
        new Lang();

        Splash.open(this);
        Splash.setSplash("SoundManager "+VERSION, 1000);
        // The result is dereferenced below with equals, so Splash.close must not return null.
        sParam = Splash.close();

        // open the selected other application if the splash returned one
        if(sParam.equals("check")) {
            while(BlasterChecker.initStandAlone());
            me.dispose();
            return;
        }
        if(sParam.equals("enc")) {
            while(Encrypt.init());
            me.dispose();
            return;
        }
        if(sParam.equals("conv")) {
            while(BatchConvert.init());
            me.dispose();
            return;
        }

        // Only these three codes switch the language; any other value keeps the one set by the
        // first Lang call.
        if(sParam.equals("en")||sParam.equals("de")||sParam.equals("fr"))
            new Lang(sParam);

        // calculate the coordinates for the main window
        setTitle("Sound Manager ver."+Constants.VERSION+" (c) SoundWorks, 2019");
        setResizable(false);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setLocation(Common.getCeneteredCoordinates(frameSize));
        setSize(frameSize);

        // declaring the layers
        Integer layerOne = Integer.valueOf(JLayeredPane.FRAME_CONTENT_LAYER
                .intValue() + 1);

        // the last background
        JPanel background = new JBackgroundPanel();
        background.setLayout(new GridLayout(1, 1));

        // the first layer is the inner panel
        JPanel panelOne = new MainPanel();
        // The inner panel is sized to the frame's content area, and the title bar takes a
        // different height on macOS, hence 577 rather than 572.
        if(Common.isMac())
            panelOne.setBounds(0, 0, frameSizeX, 577);
        else
            panelOne.setBounds(0, 0, frameSizeX, 572);

        JLayeredPane layeredPane = this.getLayeredPane();
        // The tabs sit one layer above the frame content layer, so they are painted over the
        // background panel added to the content pane.
        layeredPane.add(panelOne, layerOne);

        // add the content
        this.setLayout(new GridLayout(1, 1));
        // The background fills the content pane through the 1x1 grid; the tabs are not inside it
        // but in the layered pane above it.
        this.add(background);

        setVisible(true);
    }


    // static instance of this class
    public static MainFrame get() {
        return me;
    }


    /**
     *
     * Class for the background panel
     * It has a little border of grey color and a background image.
     *
     */
    public class JBackgroundPanel extends JPanel {

        /**
         * serial version id
         */
        private static final long serialVersionUID = 1L;


        // the image
        private Image img;

        /**
         * The image path joins the resource directory and the file name directly, so the directory
         * value has to end with a separator.
         */
        public JBackgroundPanel() {
            // little border
            this.setBorder(BorderFactory.createLineBorder(Color.gray));

            // receive the image from toolkit
            img = Toolkit
                    .getDefaultToolkit()
                    .getImage(
                            Ressources.get(RESICONS) + BACKGROUNDIMAGE);
        }

        // draw this image to panel's background
        @Override
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            // The panel is passed as the image observer so it repaints once the asynchronously
            // loaded image arrives.
            g.drawImage(img, 0, 0, this);
        }
    }

}
