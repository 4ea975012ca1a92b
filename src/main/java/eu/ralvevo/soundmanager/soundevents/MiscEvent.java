/*
 * Builds a single-file auxiliary sound event whose file and repeat count depend on the slot, then
 * checks it against the sample set folder.
 */
package eu.ralvevo.soundmanager.soundevents;

import eu.ralvevo.soundmanager.common.Lang;

import java.io.File;

import org.xnap.commons.i18n.I18n;

public class MiscEvent extends SoundEvent
{
	private I18n i18n = Lang.geti18n();
	
	

	public MiscEvent(String sName, int iSlot)
	{
		super(sName, iSlot);
		
		// Slot 0 plays its file once and slot 1 plays its file twice; any other slot leaves
		// samples null, so validate keeps the event invalid.
		switch (iSlot)
		{
		case 0:
			samples = new File[1];
			loops = new int[1];
			loops[0] = 1;
			samples[0] = new File(dir.getAbsolutePath()+"/"+"motaux.wav");
			this.sName = "";
			break;
			
		case 1:
			samples = new File[1];
			loops = new int[1];
			loops[0] = 2;
			samples[0] = new File(dir.getAbsolutePath()+"/"+"turn.wav");
			this.sName = "";
			break;
		}
		validate();
	}

	@Override
	public String getDescription()
	{
		// The constructor clears the name for slots 0 and 1, so those slots get a translated label
		// while other slots keep the given name.
		if (sName.equals(""))
		{
			if (iSlot == 0)
				return i18n.tr("Aux engine sound");
			if (iSlot == 1)
				return i18n.tr("Turn sound");
		}

		return sName;

	}
	
	

}
