/*
 * Shared string constants, including preference file names, preference keys and an SD card folder
 * name.
 */
package zennoto.quranurdu2.utils;

public interface Constants {
	String CHAPTERLASTPOSITION = "chapterLastPosition";
	String CHAPTER_ID = "chapterId";
	String PREF_NAME = "chapterId.pref";
	String LASTPOSITIONPREF_NAME = "chapterPosition.pref";
	String RESUMEFROMLASTPOSITION = "resumeFromLastPosition";
	String SDCARDFOLDER = "MP3QuranUrdu";
	String PLAYFROMSD = "playfromSD";
}
