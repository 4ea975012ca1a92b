package eu.ralvevo.soundmanager.gui.samplesets;

import eu.ralvevo.soundmanager.blasterchecker.BlasterChecker;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.Ressources;
import eu.ralvevo.soundmanager.common.SampleSet;
import eu.ralvevo.soundmanager.common.SampleSetList;
import eu.ralvevo.soundmanager.gui.MainFrame;
import eu.ralvevo.soundmanager.gui.TabPanel;
import eu.ralvevo.soundmanager.logger.Logger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import org.xnap.commons.i18n.I18n;

/**
 * Tab that lists the sample sets found in the resource root and activates one, replacing the
 * current sounds.
 */
public class SamplesetsMain extends TabPanel implements Constants
{
	private static final long serialVersionUID = 1L;

	private I18n i18n = Lang.geti18n();

	/*************************************************************************************************************/

	private JList list;
	/**
	 * Scanned once here and again on every refresh, so sets added on disk show up only after a
	 * refresh.
	 */
	private SampleSetList ssl = new SampleSetList(new File(Ressources.get("")));
	private JLabel lblCurrent;

	/***************************************************************************************************************/

	public SamplesetsMain ()
	{
		// Order matters. WorkPanel must be built before CtrlPanel, because CtrlPanel reads list,
		// which WorkPanel assigns; otherwise a NullPointerException follows.
		add(new CurrentPanel(), BorderLayout.NORTH);
		add(new WorkPanel(), BorderLayout.CENTER);
		add(new CtrlPanel(), BorderLayout.SOUTH);
	} //end public SamplesetsMain ()


	/*************************************************************************************************************/

	private class CurrentPanel extends JPanel
	{
		private static final long serialVersionUID = 1L;

		private final Action actionContent = new ActionContent();

		private CurrentPanel ()
		{
			setLayout(new FlowLayout(FlowLayout.LEFT)); 

			final JLabel label = new JLabel(i18n.tr("Current sample set:") + "  ");
			label.setFont(new Font("Verdana", Font.PLAIN, 14));
			add(label);

			// A fresh SampleSet is built only to read the initial description. refresh later reads
			// SampleSet.get() instead.
			final SampleSet sampleSet = new SampleSet();
			lblCurrent = new JLabel(sampleSet.getDescription());
			lblCurrent.setFont(new Font("Verdana", Font.BOLD, 14));
			add(lblCurrent);

			final JButton btnContent = new JButton("i");
			btnContent.setAction(actionContent);
			add(btnContent);
		} //end private CurrentPanel ()


		private class ActionContent extends AbstractAction
		{
			private static final long serialVersionUID = 1L;

			public ActionContent ()
			{
				putValue(Action.NAME, Lang.geti18n().tr("Content"));
				putValue(Action.SHORT_DESCRIPTION, Lang.geti18n().tr("Lists the content of the current sample set"));
			} //end public ActionContent ()

			public void actionPerformed (final ActionEvent e)
			{
				Logger.printDebug("SAMPLESETSMAIN: content", 3);
				new BlasterChecker(new File(Ressources.get("111")));
			} //end public void actionPerformed (ActionEvent e)

		} //end private class ActionContent extends AbstractAction

	} //end private class CurrentPanel extends JPanel


	/*************************************************************************************************************/

	private class WorkPanel extends TabPanel.WorkPanel
	{
		private static final long serialVersionUID = 1L;

		private WorkPanel ()
		{
			// A 1x1 grid makes the scroll pane fill the whole centre area.
			setLayout(new GridLayout(1,1));

			list = new JList(ssl.getArray());
			list.setCellRenderer(new MyListRenderer());
			list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			list.setLayoutOrientation(JList.VERTICAL);
			// A row count of -1 lets the list fit as many rows as the viewport allows.
			list.setVisibleRowCount(-1);
			// The list, the scroll pane and its viewport are all made non-opaque so the parent's
			// background shows through.
			list.setOpaque(false);
			list.setSelectionBackground(Color.YELLOW);

			list.addMouseListener(new MouseAdapter()
			{
				public void mouseClicked (MouseEvent evt)
				{
					final JList list = (JList)evt.getSource();
					// Only a double click activates. The selection from the first click supplies
					// the value, which can be null if nothing was selected.
					if (evt.getClickCount() == 2)
					{
						activateSampleset((String)list.getSelectedValue());
					} //end if (evt.getClickCount() == 2)
				} //end public void mouseClicked (MouseEvent evt)
			});

			final JScrollPane scrollPane = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scrollPane.setOpaque(false);
			scrollPane.getViewport().setOpaque(false);

			add(scrollPane);
		} //end private WorkPanel ()
		
		
		@SuppressWarnings("unchecked")
		private class MyListRenderer extends DefaultListCellRenderer
		{
			private static final long serialVersionUID = 1L;
			public Component getListCellRendererComponent (final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus)
			{
				// The superclass call sets the text and colours. The overrides below must come
				// after it or they would be reset.
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

				// The cast assumes every list entry is a String, as produced by getArray.
				final String sValue = (String)value;


				// The entry matching the active set's description is drawn bold. A set whose
				// description is the same as another's would also be bold.
				if (sValue.equals(SampleSet.get().getDescription()))
				{
					setFont(new Font("Verdana", Font.BOLD, 14));
				} //end if (sValue.equals(SampleSet.get().getDescription()))
				else
				{
					setFont(new Font("Verdana", Font.PLAIN, 14));
				} //end else

				// Only the selected cell is painted opaque, so the yellow selection background
				// shows while other cells stay transparent.
				setOpaque(isSelected);
				
				// The match is case-sensitive on a plain substring of the entry.
				if (sValue.contains("NextGen"))
				{
					setForeground(new Color(0, 150, 0));
				} //end if (sValue.contains("NextGen"))
				else
				{
					setForeground(Color.DARK_GRAY);
				} //end else

				return this;
			} //end public Component getListCellRendererComponent (JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
		} //end private class MyListRenderer extends DefaultListCellRenderer

	} //end private class WorkPanel extends TabPanel.WorkPanel

	/*************************************************************************************************************/

	private class CtrlPanel extends TabPanel.CtrlPanel
	{
		private static final long serialVersionUID = 1L;

		private final Action actionActivate = new ActionActivate();

		private CtrlPanel ()
		{
			btnSave = new JButton(i18n.tr("Save"));
			btnSave.setAction(actionSave);
			// Save is enabled only when the current set has samples; refresh updates this again
			// later.
			btnSave.setEnabled(SampleSet.get().hasSamples());
			add(btnSave);

			final JButton btnActivate = new JButton(i18n.tr("Activate"));
			btnActivate.setAction(actionActivate);
			// Disabled only when the list starts empty. It is not re-enabled after a refresh adds
			// entries.
			if (list.getModel().getSize() == 0)
			{
				btnActivate.setEnabled(false);
			} //end if (list.getModel().getSize() == 0)
			add(btnActivate);

			final JButton btnInfo = new JButton(i18n.tr("Info"));
			btnInfo.setAction(actionInfo);
			add(btnInfo);

			final JButton btnQuit = new JButton(i18n.tr("Quit"));
			btnQuit.setAction(actionQuit);
			add(btnQuit);
		} //end CtrlPanel ()
	} //end private class CtrlPanel extends TabPanel.CtrlPanel


	private class ActionActivate extends AbstractAction
	{
		private static final long serialVersionUID = 1L;

		public ActionActivate ()
		{
			putValue(Action.NAME, Lang.geti18n().tr("Activate"));
			putValue(Action.SHORT_DESCRIPTION, Lang.geti18n().tr("Activates the sample set"));
		} //end public ActionActivate ()

		public void actionPerformed (final ActionEvent e)
		{
			Logger.printDebug("MAINPANEL: activating", 3);	
			// Returns quietly when nothing is selected, instead of passing null on.
			if (list.getSelectedIndex() == -1)
			{
				return;
			} //end if (list.getSelectedIndex() == -1)
			activateSampleset((String)list.getSelectedValue());
		} //end public void actionPerformed (ActionEvent e)
	} //end private class ActionActivate extends AbstractAction


	private void activateSampleset (final String sSelected)
	{
		try
		{
			// The user is asked for confirmation only when existing samples would be overwritten.
			// Answering no, or closing the dialog, leaves everything unchanged.
			if (SampleSet.get().hasSamples())
			{
				final int iAnswer = JOptionPane.showConfirmDialog(MainFrame.get(),
						i18n.tr("Are you sure? All curent sounds will be overwritten."),
						i18n.tr("Confirm"),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Ressources.get("data/icons") + "question.png"));
				if (iAnswer == JOptionPane.YES_OPTION)
				{
					// Building the SampleSet from the zip is what switches the active set. refresh
					// is then needed so the label, the button and the bold entry follow the
					// change.
					new SampleSet(ssl.getZip(sSelected));
					refresh();
				} //end if (iAnswer == JOptionPane.YES_OPTION)
			} //end if (SampleSet.get().hasSamples())
			else
			{
				new SampleSet(ssl.getZip(sSelected));
				refresh();
			} //end else
		} //end try
		catch (final Exception ex)
		{
			ex.printStackTrace();
			JOptionPane.showMessageDialog(MainFrame.get(),
					ex.getMessage(),
					i18n.tr("Error"),
					JOptionPane.ERROR_MESSAGE,
					new ImageIcon(Ressources.get("data/icons") + "warning.png"));
		} //end catch (Exception ex)
	} //end private void activateSampleset (final String sSelected)


	/*************************************************************************************************************/

	public void refresh ()
	{
		lblCurrent.setText(SampleSet.get().getDescription());
		btnSave.setEnabled(SampleSet.get().hasSamples());

		// The directory is rescanned and the list data replaced, so any selection in the list is
		// cleared.
		ssl = new SampleSetList(new File(Ressources.get("")));
		list.setListData(ssl.getArray());
		list.repaint();
	} //end public void refresh ()

} //end public class SamplesetsMain extends TabPanel
