package com.rennovio.mantras;

public class Constants
{

	/**
	 * Index of the chosen mantra, written by the list on tap and read by PlayMantra to pick the
	 * title, image and audio file.
	 */
	public static int mantraNo=0;
	/**
	 * Names, mantraImages and the numbered audio assets share one index, so all must keep the same
	 * order and the same count of 22.
	 */
	public static String[] strArrNames=
	{
			"Ganapati Mantra","Guru Mantra","Hanuman Mantra","Gayatri Mantra","Shiva Mantra",
		    "Krishna Mantra","Ram Mantra","Devi Mantra","Laxmi Mantra","Balaji Mantra", 
		    "Navkar Mantra", "Saibaba Mantra","Swami Samartha Mantra","Maha Mrityunjay Mantra","OM" 
		    , "Surya Mantra", "Shanidev Mantra", "Rahu", "Ketu","Mangal","Budha",
		    "Guru"  };
	
	public static int[] mantraImages=
	{
		R.mipmap.ganesh,R.mipmap.gurumantra,R.mipmap.hanuman,R.mipmap.gayatri,R.mipmap.shiva,
		R.mipmap.krishna,R.mipmap.rama,R.mipmap.devi,R.mipmap.laxmi,R.mipmap.balaji,R.mipmap.navakar,
		R.mipmap.saibaba,R.mipmap.swamisamartha,R.mipmap.mahamrutyumjay,R.mipmap.om,R.mipmap.surya,
		R.mipmap.shanidev,R.mipmap.rahu,R.mipmap.ketu,R.mipmap.mangal,R.mipmap.budha,R.mipmap.gurugraha
		
	};
	
}
