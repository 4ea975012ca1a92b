/*
 * Builds a sound event that plays one sample once, looked up in the sample set by name and slot.
 */
package eu.ralvevo.soundmanager.soundevents;

import eu.ralvevo.soundmanager.common.SampleSet;

import java.io.File;

/**
 * Event playing a single sample taken from the sample set
 */
public class DefaultEvent extends SoundEvent
{
	public DefaultEvent()
	{
		validate();
	}

	public DefaultEvent(String sName, int iSlot)
	{
		super(sName, iSlot);
		samples = new File[1];
		loops   = new int[1];
		loops[0] = 1;
		try {
			// A failed lookup is only printed, so validate runs with samples[0] still null.
			samples[0] = SampleSet.get().get(sName, iSlot);
		} catch (Exception e) {
			e.printStackTrace();
		}
		validate();
	}

	public String getDescription()
	{
		return sName + " " + iSlot;
	}
}
