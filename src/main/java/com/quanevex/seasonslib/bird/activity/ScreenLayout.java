package com.quanevex.seasonslib.bird.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.andengine.util.color.Color;

/**
 * Holds the shared colours and every layout size as mutable statics. The sizes start as values for
 * a 619 x 1005 reference layout and are rescaled in place, once, by initialize(). Anything that
 * reads a size before initialize() has run gets the unscaled reference value.
 */
public class ScreenLayout {

	/**
	 * Guards the one-time, in-place scaling. Scaling multiplies each field by its current value,
	 * so running it twice would apply the factor twice.
	 */
	private static boolean initialized;
	
	/**
	 * AndEngine colour components are red, green, blue, alpha in the 0 to 1 range. An alpha of
	 * 0.5f draws at half opacity over whatever lies beneath.
	 */
	public final static Color translucentBlue = new Color( 0.459f, 0.784f, 0.867f, 0.5f );
	public final static Color translucentGray = new Color( 0.847f, 0.847f, 0.847f, 0.5f );
	/**
	 * These two colours are fully opaque, with alpha 1f. The final modifier fixes only which Color
	 * object each field refers to, not that object's components.
	 */
	public final static Color lightGray = new Color( 0.891f, 0.891f, 0.891f, 1f );
	public final static Color mediumGray = new Color( 0.792f, 0.792f, 0.792f, 1f );
	
	/**
	 * Both are set by measureScreen() from the device's display metrics and do not depend on
	 * orientation. The shorter side always goes into shortSidePixels.
	 */
	public static float shortSidePixels;
	public static float longSidePixels;
	/**
	 * These are zero until measureScreen() runs, because static floats default to 0. If a scaling
	 * step ran first, every scaled size would collapse to 0.
	 */
	public static float shortSideScale;
	public static float longSideScale;
    
    /**
     * Sizes in reference-layout pixels. After initialize(), each size listed in scaleDimensions()
     * is in device pixels. Sizes not listed there keep the values written here.
     */
    public static float dimenA = 315;
    public static float dimenB = 12;
    public static float dimenC = 315;
    public static float dimenD = 166;
    public static float dimenE = 166;
    public static float dimenF = 589;
    public static float dimenG = 589;
    public static float dimenH = 292;
    public static float dimenI = 408;
    public static float dimenJ = 12;
    public static float dimenK = 160;
    public static float dimenL = 260;
    public static float dimenM = 410;
    public static float dimenN = 560;
    public static float dimenO = 710;
    public static float dimenP = 288;
    public static float dimenQ = 30;
    public static float dimenR = 60;
    public static float dimenS = 16;
    public static float dimenT = 8;
    public static float dimenU = -18;
    public static float dimenV = 45;
    public static float dimenW = 275;
    public static float dimenX = 250;
    public static float dimenY = 580;
    public static float dimenZ = 165;
	
	public static float dimenAA = 28;
	public static float dimenAB = 26;
	public static float dimenAC = 170;
	public static float dimenAD = 30;
	public static float dimenAE = 32;
	public static float dimenAF = 32;
	public static float dimenAG = 170;
	public static float dimenAH = 76;
	public static float dimenAI = 220;
	public static float dimenAJ = 78;
	public static float dimenAK = 32;
	public static float dimenAL = 59;
	public static float dimenAM = 57;
	public static float dimenAN = 244;
	public static float dimenAO = 74;
	public static float dimenAP = 335;
	public static float dimenAQ = 35;
	public static float dimenAR = 294;
	public static float dimenAS = 74;
	public static float dimenAT = 285;
	public static float dimenAU = 35;
	public static float dimenAV = 410;
	public static float dimenAW = 57;
	public static float dimenAX = 360;
	public static float dimenAY = 57;
	public static float dimenAZ = 12;
	public static float dimenAa = 145;
	public static float dimenAb = 60;
	/**
	 * This field and the next are ints rather than floats. An int can still take a rounded result,
	 * because Math.round(float) returns int.
	 */
	public static int dimenAc = 56;
	public static int dimenAd = 72;
	public static float dimenAe = 560;
	public static float dimenAf = 60;
	public static float dimenAg = 596;
	public static float dimenAh = 60;
	public static float dimenAi = 32;
	public static float dimenAj = 380;
	public static float dimenAk = 32;
	public static float dimenAl = 470;
	public static float dimenAm = 32;
	public static float dimenAn = 100;
	public static float dimenAo = 30;
	public static float dimenAp = 340;
	public static float dimenAq = 30;
	public static float dimenAr = 420;
	public static float dimenAs = 30;
	public static float dimenAt = 510;
	public static float dimenAu = 30;
	public static float dimenAv = 210;
	public static float dimenAw = 34;
	public static float dimenAx = 32;
	public static float dimenAy = 28;
	public static float dimenAz = 26;
	
	public static float dimenBA = 140;
	public static float dimenBB = 80;
	public static float dimenBC = 76;
	public static float dimenBD = 130;
	public static float dimenBE = 132;
	public static float dimenBF = 180;
	public static float dimenBG = 396;
	public static float dimenBH = 180;
	public static float dimenBI = 140;
	public static float dimenBJ = 230;
	public static float dimenBK = 396;
	public static float dimenBL = 230;
	public static float dimenBM = 350;
	public static float dimenBN = 230;
	public static float dimenBO = 350;
	public static float dimenBP = 180;
	public static float dimenBQ = 12;
	public static float dimenBR = 249;
	public static float dimenBS = 596;
	public static float dimenBT = 290;
	public static float dimenBU = 241;
	public static float dimenBV = 261;
	public static float dimenBW = 26;
	public static float dimenBX = 19;
	public static float dimenBY = 140;
	public static float dimenBZ = 210;
	public static float dimenBa = 260;
	public static float dimenBb = 12;
	public static float dimenBc = 446;
	public static float dimenBd = 314;
	public static float dimenBe = 446;
	public static float dimenBf = 12;
	public static float dimenBg = 726;
	public static float dimenBh = 314;
	public static float dimenBi = 726;
	public static float dimenBj = 12;
	public static float dimenBk = 246;
	public static float dimenBl = 187;
	public static float dimenBm = 594;
	public static float dimenBn = 10;
	public static float dimenBo = 24;
	public static float dimenBp = 187;
	public static float dimenBq = 530;
	public static float dimenBr = 187;
	public static float dimenBs = 495;
	public static float dimenBt = 190;
	public static float dimenBu = 595;
	public static float dimenBv = 178;
	public static float dimenBw = 292;
	public static float dimenBx = 270;
	public static float dimenBy = 158;
	public static float dimenBz = 22;
	
	public static float dimenCA = 75;
	public static float dimenCB = 376;
	public static float dimenCC = 76;
	public static float dimenCD = 318;
	public static float dimenCE = 584;
	public static float dimenCF = 236;
	public static float dimenCG = 216;
	public static float dimenCH = 20;
	public static float dimenCI = 75;
	public static float dimenCJ = 236;
	public static float dimenCK = 216;
	public static float dimenCL = 20;
	public static float dimenCM = 75;
	public static float dimenCN = 157;
	public static float dimenCO = 171;
	public static float dimenCP = 50;
	public static float dimenCQ = 105;
	public static float dimenCR = 202;
	public static float dimenCS = 214;
	public static float dimenCT = 40;
	public static float dimenCU = 90;
	public static float dimenCV = 150;
	public static float dimenCW = 18;
	public static float dimenCX = 18;
	public static float dimenCY = 166;
	public static float dimenCZ = 318;
	public static float dimenCa = 280;
	public static float dimenCb = 350;
	public static float dimenCc = 420;
	public static float dimenCd = 460;
	public static float dimenCe = 64;
	public static float dimenCf = 99;
	public static float dimenCg = 313;
	public static float dimenCh = 188;
	public static float dimenCi = 74;
	public static float dimenCj = 376;
	public static float dimenCk = 76;
	public static float dimenCl = 60;
	public static float dimenCm = 318;
	public static float dimenCn = 270;
	public static float dimenCo = 698;
	public static float dimenCp = 376;
	public static float dimenCq = 76;
	public static float dimenCr = 270;
	public static float dimenCs = 698;
	public static float dimenCt = 376;
	public static float dimenCu = 76;
	public static float dimenCv = 270;
	public static float dimenCw = 698;
	public static float dimenCx = 236;
	public static float dimenCy = 216;
	public static float dimenCz = 20;
	
	public static float dimenDA = 164;
	public static float dimenDB = 442;
	public static float dimenDC = 720;
	public static float dimenDD = 282;
	public static float dimenDE = 228;
	public static float dimenDF = 68;
	public static float dimenDG = 34;
	public static float dimenDH = 307;
	public static float dimenDI = 75;
	public static float dimenDJ = 248;
	public static float dimenDK = 58;
	public static float dimenDL = 130;
	public static float dimenDM = 110;
	public static float dimenDN = 32;
	public static float dimenDO = 32;
	public static float dimenDP = 110;
	public static float dimenDQ = 85;
	public static float dimenDR = 90;
	public static float dimenDS = 65;
	public static float dimenDT = 103;
	public static float dimenDU = 70;
	public static float dimenDV = 78;
	public static float dimenDW = 78;
	public static float dimenDX = 102;
	public static float dimenDY = 67;
	public static float dimenDZ = 85;
	public static float dimenDa = 166;
	public static float dimenDb = 18;
	public static float dimenDc = 584;
	public static float dimenDd = 318;
	public static float dimenDe = 584;
	public static float dimenDf = 292;
	public static float dimenDg = 408;
	public static float dimenDh = 480;
	public static float dimenDi = 979;
	public static float dimenDj = 595;
	public static float dimenDk = 12;
	public static float dimenDl = 12;
	public static float dimenDm = 248;
	public static float dimenDn = 80;
	public static float dimenDo = 72;
	public static float dimenDp = 270;
	public static float dimenDq = 698;
	public static float dimenDr = 99;
	public static float dimenDs = 192;
	public static float dimenDt = 196;
	public static float dimenDu = 200;
	public static float dimenDv = 188;
	public static float dimenDw = 74;
	public static float dimenDx = 18;
	public static float dimenDy = 318;
	public static float dimenDz = 400;
	
	public static float dimenEA = 150;
	public static float dimenEB = 10;
	public static float dimenEC = 79;
	public static float dimenED = 156;
	public static float dimenEE = 79;
	public static float dimenEF = 157;
	public static float dimenEG = 203;
	public static float dimenEH = 34;
	public static float dimenEI = 820;
	public static float dimenEJ = 175;
	public static float dimenEK = 25;
	public static float dimenEL = 49;
	public static float dimenEM = 337;
	public static float dimenEN = 106;
	public static float dimenEO = 15;
	public static float dimenEP = 16;
	public static float dimenEQ = 35;
	public static float dimenER = 16;
	public static float dimenES = 34;
	public static float dimenET = 7;
	public static float dimenEU = 269;
	public static float dimenEV = 281;
	public static float dimenEW = 35;
	public static float dimenEX = 14;
	public static float dimenEY = 8;
	public static float dimenEZ = 152;
	public static float dimenEa = 85;
	public static float dimenEb = 80;
	public static float dimenEc = 55;
	public static float dimenEd = 150;
	public static float dimenEe = 102;
	public static float dimenEf = 86;
	public static float dimenEg = 52;
	public static float dimenEh = 135;
	public static float dimenEi = 106;
	public static float dimenEj = 50;
	public static float dimenEk = 39;
	public static float dimenEl = 190;
	public static float dimenEm = 126;
	public static float dimenEn = 114;
	public static float dimenEo = 22;
	public static float dimenEp = 194;
	public static float dimenEq = 91;
	public static float dimenEr = 467;
	public static float dimenEs = 91;
	public static float dimenEt = 17;
	public static float dimenEu = 217;
	public static float dimenEv = 67;
	public static float dimenEw = 23;
	public static float dimenEx = 176;
	public static float dimenEy = 76;
	public static float dimenEz = 165;
	
	public static float dimenFA = 82;
	public static float dimenFB = 175;
	public static float dimenFC = 175;
	public static float dimenFD = 212;
	public static float dimenFE = 52;
	public static float dimenFF = 55;
	public static float dimenFG = 51;
	public static float dimenFH = 55;
	public static float dimenFI = 51;
	public static float dimenFJ = 100;
	public static float dimenFK = 30;
	public static float dimenFL = 212;
	public static float dimenFM = 52;
	public static float dimenFN = 10;
	public static float dimenFO = 150;
	public static float dimenFP = 227;
	public static float dimenFQ = 150;
	public static float dimenFR = 100;
	public static float dimenFS = 30;
	public static float dimenFT = 80;
	public static float dimenFU = 100;
	public static float dimenFV = 150;
	public static float dimenFW = 335;
	public static float dimenFX = 110;
	public static float dimenFY = 194;
	public static float dimenFZ = 110;
	public static float dimenFa = 15;
	public static float dimenFb = 88;
	public static float dimenFc = 35;
	public static float dimenFd = 44;
	public static float dimenFe = 35;
	public static float dimenFf = 111;
	public static float dimenFg = 13;
	public static float dimenFh = 295;
	public static float dimenFi = 35;
	public static float dimenFj;
	public static float dimenFk;
	public static float dimenFl = 3;
	public static float dimenFm = 15;
    public static float dimenFn = 491;
    public static float dimenFo = 9;
    public static float dimenFp = 43;
    public static float dimenFq = 40;
    public static float dimenFr = 104;
    public static float dimenFs = 100;
    public static float dimenFt = 23;
    public static float dimenFu = 273;
    public static float dimenFv = 540;
    public static float dimenFw = 8;
    public static float dimenFx = 96;
    public static float dimenFy = 44;
    public static float dimenFz = 60;
    
    public static float dimenGA = 400;
    public static float dimenGB = 115;
    public static float dimenGC = 535;
    public static float dimenGD = 430;
    public static float dimenGE = 535;
    public static float dimenGF = 180;
    public static float dimenGG = 540;
    public static float dimenGH = 490;
    public static float dimenGI = 540;
    public static float dimenGJ = 160;
    public static float dimenGK = 470;
    public static float dimenGL = 470;
    public static float dimenGM = 470;
    public static float dimenGN = 364;
    public static float dimenGO = 615;
    public static float dimenGP = 60;
    public static float dimenGQ = 615;
    public static float dimenGR = 10;
    public static float dimenGS = 190;
    public static float dimenGT = 260;
    public static float dimenGU = 589;
    public static float dimenGV = 700;
    public static float dimenGW = 322;
    public static float dimenGX = 331;
    public static float dimenGY = 660;
    public static float dimenGZ = 610;
    public static float dimenGa = 128;
    public static float dimenGb = 260;
    public static float dimenGc = 300;
    public static float dimenGd = 566;
    public static float dimenGe = 69;
    public static float dimenGf = 376;
    public static float dimenGg = 76;
    public static float dimenGh = 4;
    public static float dimenGi = 315;
    public static float dimenGj = 89;
    public static float dimenGk = 20;
    public static float dimenGl = 320;
    public static float dimenGm = 360;
    public static float dimenGn = 320;
    public static float dimenGo = 400;
    public static float dimenGp = 320;
    public static float dimenGq = 290;
    public static float dimenGr = 130;
    public static float dimenGs = 470;
    public static float dimenGt = 440;
    public static float dimenGu = 470;
    public static float dimenGv = 538;
    public static float dimenGw = 535;
    public static float dimenGx = 516;
    public static float dimenGy = 535;
    public static float dimenGz = 320;
    
    public static float dimenHA = 80;
    public static float dimenHB = 260;
    public static float dimenHC = 368;
    public static float dimenHD = 260;
    public static float dimenHE = 65;
    public static float dimenHF = 55;
    public static float dimenHG = 85;
    public static float dimenHH = 41;
    public static float dimenHI = 50;
    public static float dimenHJ = 80;
    public static float dimenHK = 290;
    public static float dimenHL = 360;
    public static float dimenHM = 195;
    public static float dimenHN = 532;
    public static float dimenHO = 500;
    public static float dimenHP = 532;
    public static float dimenHQ = 104;
    public static float dimenHR = 100;
    public static float dimenHS = 23;
    public static float dimenHT = 273;
    public static float dimenHU = 15;
    public static float dimenHV = 10;
    public static float dimenHW = 120;
    public static float dimenHX = 120;
    public static float dimenHY = 20;
    public static float dimenHZ = 314;
    public static float dimenHa = 389;
    public static float dimenHb = 681;
    public static float dimenHc = 12;
    public static float dimenHd = 660;
    public static float dimenHe = 262;
    public static float dimenHf = 68;
    public static float dimenHg = 600;
    public static float dimenHh = 450;
    public static float dimenHi = 310;
    public static float dimenHj = 212;
    public static float dimenHk = 110;
    public static float dimenHl = 490;
    public static float dimenHm = 135;
    public static float dimenHn = 540;
    public static float dimenHo = 435;
    public static float dimenHp = 490;
    public static float dimenHq = 440;
    public static float dimenHr = 540;
    public static float dimenHs = 208;
    public static float dimenHt = 416;
    public static float dimenHu = 518;
    public static float dimenHv = 416;
    public static float dimenHw = 168;
    public static float dimenHx = 410;
    public static float dimenHy = 476;
    public static float dimenHz = 410;
    
    public static float dimenIA = 356;
    public static float dimenIB = 320;
    public static float dimenIC = 354;
    public static float dimenID = 360;
    public static float dimenIE = 356;
    public static float dimenIF = 410;
    public static float dimenIG = 354;
    public static float dimenIH = 160;
    public static float dimenII = 350;
    public static float dimenIJ = 148;
    public static float dimenIK = 65;
    public static float dimenIL = 8;
    public static float dimenIM = 59;
    public static float dimenIa = 450;
    public static float dimenIb = 286;
    public static float dimenIc = 208;
    public static float dimenId = 37;
    public static float dimenIe = 35;
    public static float dimenIf = 35;
    public static float dimenIg = 37;
    public static float dimenIh = 37;
    public static float dimenIi = 35;
    public static float dimenIj = 40;
    public static float dimenIk = 37;
    public static float dimenIl = 66;
    public static float dimenIm = 30;
    public static float dimenIn = 220;
    public static float dimenIo = 12;
    public static float dimenIp = 252;
    public static float dimenIq = 12;
    public static float dimenIr = 202;
    public static float dimenIs = 12;
    public static float dimenIt = 253;
    public static float dimenIu = 13;
    public static float dimenIv = 34;
    public static float dimenIw = 266;
    public static float dimenIx = 76;
    public static float dimenIy = 45;
    public static float dimenIz = 260;
	
	/**
	 * These sizes are scaled without rounding at the top of scaleDimensions(), so after
	 * initialize() they may hold fractional pixel values.
	 */
	public static float dimenE_ = 595;
	public static float dimenF_ = 142;
	public static float dimenG_ = 94;
	public static float dimenH_ = 12;
	public static float dimenI_ = 13;
	public static float dimenJ_ = 12;
	public static float dimenK_ = 12;
	public static float dimenL_ = 114;
	public static float dimenM_ = 114;
	public static float dimenN_ = 155;
	public static float dimenO_ = 74;
	public static float dimenP_ = 212;
	public static float dimenQ_ = 52;
	public static float dimenR_ = 376;
	public static float dimenS_ = 74;
	public static float dimenT_ = 212;
	public static float dimenU_ = 52;
	public static float dimenV_ = 422;
	public static float dimenW_ = 69;
	public static float dimenX_ = 172;
	public static float dimenY_ = 62;
	public static float dimenZ_ = 12;
    
    /**
     * Measures the display and scales all sizes to it. Only the first call has any effect; later
     * calls return without touching the fields. Callers should let this complete before reading
     * any size, because a caller arriving mid-way finds the flag already set and returns early.
     */
    public static void initialize( final Context context ){
		
		// Because measureScreen() keys on the short and long side rather than width and height,
		// one pass covers both orientations. A rotation needs no rescaling.
		if( !initialized ) {
			// The flag is set before the work, so a call made while the first is still scaling
			// returns at once and does not scale a second time.
			initialized = true;
		    
		    // The window service is cast to WindowManager to reach the default display. The
		    // metrics object is filled in place by getMetrics().
		    DisplayMetrics displayMetrics = new DisplayMetrics();
		    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
		    // This step must come before scaleDimensions(), which reads the two scale factors it
		    // sets.
		    measureScreen( displayMetrics );
		    // Scaling rewrites each field from its own current value. It therefore relies on the
		    // flag above to run at most once per process.
		    scaleDimensions();
		}
	}
	
	/**
	 * Multiplies each listed size by the scale of the screen axis it is measured along. Each axis
	 * is scaled independently, so proportions stretch when the screen's aspect ratio differs from
	 * 619:1005. On a 720 x 1280 screen, the short scale is about 1.163 and the long scale about
	 * 1.274, so a 100 x 100 reference box becomes roughly 116 x 127. Two styles are mixed: plain
	 * *= keeps fractional pixels, while Math.round(...) snaps to whole pixels. A metric of zero
	 * pixels gives a scale of 0, which turns every scaled size into 0.
	 */
	private static void scaleDimensions() {
		// This group keeps fractions, since nothing rounds it. At a short scale of 1.163, dimenE_
		// becomes 595 * 720 / 619, about 692.1, and stays at that value.
		dimenE_ *= shortSideScale;
		dimenF_ *= longSideScale;
		dimenG_ *= longSideScale;
		dimenH_ *= shortSideScale;
		dimenI_ *= longSideScale;
		dimenN_ *= shortSideScale;
		dimenO_ *= longSideScale;
		dimenP_ *= shortSideScale;
		dimenQ_ *= longSideScale;
		dimenR_ *= shortSideScale;
		dimenS_ *= longSideScale;
		dimenT_ *= shortSideScale;
		dimenU_ *= longSideScale;
		dimenV_ *= shortSideScale;
		dimenW_ *= longSideScale;
		dimenX_ *= shortSideScale;
		dimenY_ *= longSideScale;
		dimenJ_ *= shortSideScale;
		dimenK_ *= longSideScale;
		dimenL_ *= shortSideScale;
		dimenM_ *= longSideScale;
		// From here, values are rounded to the nearest whole pixel. Math.round(float) returns an
		// int that is widened back to float. At 720 x 1280, dimenA becomes round(315 * 720 / 619)
		// = round(366.4) = 366, and dimenD becomes round(166 * 1280 / 1005) = round(211.4) = 211.
		dimenZ_ = Math.round(dimenZ_ * shortSideScale);
		dimenA = Math.round(dimenA * shortSideScale);
		dimenB = Math.round(dimenB * shortSideScale);
		dimenC = Math.round(dimenC * shortSideScale);
		dimenD = Math.round(dimenD * longSideScale);
		dimenE = Math.round(dimenE * longSideScale);
		dimenF = Math.round(dimenF * longSideScale);
		dimenG = Math.round(dimenG * longSideScale);
		// These two go back to unrounded scaling, so they may carry a fractional part while the
		// neighbouring sizes above are whole.
		dimenH *= shortSideScale;
		dimenI *= longSideScale;
		
		// This run alternates short-side and long-side scaling field by field. Each field's factor
		// is chosen separately, so changing one line's factor affects only that size.
		dimenCf *= shortSideScale;
		dimenCg *= longSideScale;
		dimenCh *= shortSideScale;
		dimenCi *= longSideScale;
		dimenCj *= shortSideScale;
		dimenCk *= longSideScale;
		dimenCl *= shortSideScale;
		dimenCm *= longSideScale;
		dimenCn *= shortSideScale;
		dimenCo *= longSideScale;
		dimenCp *= shortSideScale;
		dimenCq *= longSideScale;
		dimenCr *= shortSideScale;
		dimenCs *= longSideScale;
		dimenCt *= shortSideScale;
		dimenCu *= longSideScale;
		dimenCv *= shortSideScale;
		dimenCw *= longSideScale;
		dimenCx *= shortSideScale;
		dimenCy *= longSideScale;
		dimenCz *= shortSideScale;
		dimenCA *= longSideScale;
		dimenCB *= shortSideScale;
		dimenCC *= longSideScale;
		dimenCD *= shortSideScale;
		dimenCE *= longSideScale;
		dimenCF *= shortSideScale;
		dimenCG *= longSideScale;
		dimenCH *= shortSideScale;
		dimenCI *= longSideScale;
		dimenCJ *= shortSideScale;
		dimenCK *= longSideScale;
		dimenCL *= shortSideScale;
		dimenCM *= longSideScale;
		dimenCN *= shortSideScale;
		dimenCO *= longSideScale;
		dimenCP *= shortSideScale;
		dimenCQ *= longSideScale;
		dimenCR *= shortSideScale;
		dimenCS *= longSideScale;
		dimenCT *= shortSideScale;
		dimenCU *= longSideScale;
		dimenCV *= shortSideScale;
		dimenCW *= longSideScale;
		dimenCX *= shortSideScale;
		dimenCY *= longSideScale;
		dimenCZ *= shortSideScale;
		
		dimenDa *= longSideScale;
		
		dimenDb *= shortSideScale;
		dimenDc *= longSideScale;
		dimenDd *= shortSideScale;
		dimenDe *= longSideScale;
		dimenDf *= shortSideScale;
		dimenDg *= longSideScale;
		
		// This block starts with a long-side factor. From there it keeps alternating, so the axis
		// of each field here is not implied by its place in the alphabet.
		dimenEK *= longSideScale;
		dimenEI *= shortSideScale;
		dimenEJ *= longSideScale;
		dimenEL *= shortSideScale;
		dimenEM *= longSideScale;
		dimenEN *= shortSideScale;
		dimenEO *= longSideScale;
		dimenEP *= shortSideScale;
		dimenEQ *= longSideScale;
		dimenER *= shortSideScale;
		dimenES *= longSideScale;
		dimenET *= shortSideScale;
		dimenEU *= longSideScale;
		dimenEV *= shortSideScale;
		dimenEW *= longSideScale;
		
		dimenFb *= shortSideScale;
		dimenFc *= longSideScale;
		dimenFd *= shortSideScale;
		dimenFe *= longSideScale;
		dimenFf *= shortSideScale;
		dimenFg *= longSideScale;
		dimenFh *= shortSideScale;
		dimenFi *= longSideScale;
		dimenFv *= shortSideScale;
		dimenFw *= longSideScale;
		dimenFx *= shortSideScale;
		dimenFy *= longSideScale;
		dimenFn *= shortSideScale;
		dimenFo *= longSideScale;
		dimenFp *= shortSideScale;
		dimenFq *= longSideScale;
		dimenFt *= shortSideScale;
		dimenFu *= longSideScale;
		dimenFr *= shortSideScale;
		dimenFs *= longSideScale;
		// These two are scaled by the short side and the next two by the long side, breaking the
		// alternating pattern. Each one's axis must be checked on its own line.
		dimenFj *= shortSideScale;
		dimenFk *= shortSideScale;
		dimenFl *= longSideScale;
		dimenFm *= longSideScale;
		
		// Whole-pixel rounding resumes here. Math.round rounds halves upward, so 12.5 becomes 13.
		dimenFD = Math.round(dimenFD * shortSideScale);
		dimenFE = Math.round(dimenFE * longSideScale);
		dimenFF = Math.round(dimenFF * shortSideScale);
		dimenFG = Math.round(dimenFG * longSideScale);
		dimenFH = Math.round(dimenFH * shortSideScale);
		dimenFI = Math.round(dimenFI * longSideScale);
		dimenFJ = Math.round(dimenFJ * shortSideScale);
		dimenFK = Math.round(dimenFK * longSideScale);
		dimenFL = Math.round(dimenFL * shortSideScale);
		dimenFM = Math.round(dimenFM * longSideScale);
		dimenFN = Math.round(dimenFN * shortSideScale);
		dimenFO = Math.round(dimenFO * longSideScale);
		dimenFP = Math.round(dimenFP * shortSideScale);
		dimenFQ = Math.round(dimenFQ * longSideScale);
		dimenFR = Math.round(dimenFR * shortSideScale);
		dimenFS = Math.round(dimenFS * longSideScale);
		
		// Fields from different letter groups are interleaved in this block. The order carries no
		// meaning, because each line reads and writes only its own field.
		dimenGd = Math.round(dimenGd * shortSideScale);
		dimenGe = Math.round(dimenGe * longSideScale);
		dimenGf = Math.round(dimenGf * shortSideScale);
		dimenGg = Math.round(dimenGg * longSideScale);
		dimenGh = Math.round(dimenGh * shortSideScale);
		dimenGi = Math.round(dimenGi * longSideScale);
		dimenGj = Math.round(dimenGj * shortSideScale);
		dimenGk = Math.round(dimenGk * longSideScale);
		dimenFT = Math.round(dimenFT * shortSideScale);
		dimenFU = Math.round(dimenFU * longSideScale);
		dimenFX = Math.round(dimenFX * shortSideScale);
		dimenFY = Math.round(dimenFY * longSideScale);
		dimenFV = Math.round(dimenFV * shortSideScale);
		dimenFW = Math.round(dimenFW * longSideScale);
		dimenFZ = Math.round(dimenFZ * shortSideScale);
		dimenGa = Math.round(dimenGa * longSideScale);
		dimenGb = Math.round(dimenGb * shortSideScale);
		dimenGc = Math.round(dimenGc * longSideScale);
		dimenFz = Math.round(dimenFz * shortSideScale);
		dimenFA = Math.round(dimenFA * longSideScale);
		dimenFB = Math.round(dimenFB * shortSideScale);
		dimenFC = Math.round(dimenFC * longSideScale);
		
		// Some neighbours here share the same axis, for example dimenGW and dimenGX both on the
		// short side, so the alternation cannot be assumed.
		dimenGV = Math.round(dimenGV * shortSideScale);
		dimenGU = Math.round(dimenGU * longSideScale);
		dimenGW = Math.round(dimenGW * shortSideScale);
		dimenGX = Math.round(dimenGX * shortSideScale);
		dimenGY = Math.round(dimenGY * longSideScale);
		dimenGZ = Math.round(dimenGZ * longSideScale);
		dimenGN = Math.round(dimenGN * shortSideScale);
		dimenGO = Math.round(dimenGO * longSideScale);
		dimenHa = Math.round(dimenHa * shortSideScale);
		dimenHb = Math.round(dimenHb * longSideScale);
		dimenHc = Math.round(dimenHc * shortSideScale);
		dimenHd = Math.round(dimenHd * longSideScale);
		dimenGP = Math.round(dimenGP * shortSideScale);
		dimenGQ = Math.round(dimenGQ * longSideScale);
		dimenHe = Math.round(dimenHe * shortSideScale);
		dimenHf = Math.round(dimenHf * longSideScale);
		dimenHg = Math.round(dimenHg * shortSideScale);
		dimenHh = Math.round(dimenHh * longSideScale);
		
		dimenGR = Math.round(dimenGR * shortSideScale);
		dimenGS = Math.round(dimenGS * longSideScale);
		dimenGT = Math.round(dimenGT * longSideScale);
		dimenGl = Math.round(dimenGl * shortSideScale);
		dimenGm = Math.round(dimenGm * longSideScale);
		dimenGn = Math.round(dimenGn * shortSideScale);
		dimenGo = Math.round(dimenGo * longSideScale);
		dimenGp = Math.round(dimenGp * shortSideScale);
		dimenGq = Math.round(dimenGq * longSideScale);
		dimenGr = Math.round(dimenGr * shortSideScale);
		dimenGs = Math.round(dimenGs * longSideScale);
		dimenGt = Math.round(dimenGt * shortSideScale);
		dimenGu = Math.round(dimenGu * longSideScale);
		dimenGv = Math.round(dimenGv * shortSideScale);
		dimenGw = Math.round(dimenGw * longSideScale);
		dimenGx = Math.round(dimenGx * shortSideScale);
		dimenGy = Math.round(dimenGy * longSideScale);
		dimenGz = Math.round(dimenGz * shortSideScale);
		dimenGA = Math.round(dimenGA * longSideScale);
		dimenGB = Math.round(dimenGB * shortSideScale);
		dimenGC = Math.round(dimenGC * longSideScale);
		dimenGD = Math.round(dimenGD * shortSideScale);
		dimenGE = Math.round(dimenGE * longSideScale);
		dimenGF = Math.round(dimenGF * shortSideScale);
		dimenGG = Math.round(dimenGG * longSideScale);
		dimenGH = Math.round(dimenGH * shortSideScale);
		dimenGI = Math.round(dimenGI * longSideScale);
		
		dimenGJ = Math.round(dimenGJ * shortSideScale);
		dimenGK = Math.round(dimenGK * longSideScale);
		dimenGL = Math.round(dimenGL * shortSideScale);
		dimenGM = Math.round(dimenGM * longSideScale);
		
		dimenHk = Math.round(dimenHk * shortSideScale);
		dimenHl = Math.round(dimenHl * longSideScale);
		dimenHi = Math.round(dimenHi * shortSideScale);
		dimenHj = Math.round(dimenHj * longSideScale);
		dimenHm = Math.round(dimenHm * shortSideScale);
		dimenHn = Math.round(dimenHn * longSideScale);
		dimenHM = Math.round(dimenHM * shortSideScale);
		dimenHN = Math.round(dimenHN * longSideScale);
		dimenHo = Math.round(dimenHo * shortSideScale);
		dimenHp = Math.round(dimenHp * longSideScale);
		dimenHq = Math.round(dimenHq * shortSideScale);
		dimenHr = Math.round(dimenHr * longSideScale);
		
		dimenHO = Math.round(dimenHO * shortSideScale);
		dimenHP = Math.round(dimenHP * longSideScale);
		dimenHs = Math.round(dimenHs * shortSideScale);
		dimenHt = Math.round(dimenHt * longSideScale);
		dimenHu = Math.round(dimenHu * shortSideScale);
		dimenHv = Math.round(dimenHv * longSideScale);
		dimenHw = Math.round(dimenHw * shortSideScale);
		dimenHx = Math.round(dimenHx * longSideScale);
		dimenHy = Math.round(dimenHy * shortSideScale);
		dimenHz = Math.round(dimenHz * longSideScale);
		
		dimenHA = Math.round(dimenHA * shortSideScale);
		dimenHB = Math.round(dimenHB * longSideScale);
		dimenHC = Math.round(dimenHC * shortSideScale);
		dimenHD = Math.round(dimenHD * longSideScale);
		dimenHE = Math.round(dimenHE * shortSideScale);
		dimenHF = Math.round(dimenHF * longSideScale);
		dimenHG = Math.round(dimenHG * shortSideScale);
		dimenHH = Math.round(dimenHH * longSideScale);
		dimenHK = Math.round(dimenHK * shortSideScale);
		dimenHL = Math.round(dimenHL * longSideScale);
		dimenHI = Math.round(dimenHI * shortSideScale);
		dimenHJ = Math.round(dimenHJ * longSideScale);
		
		dimenHQ = Math.round(dimenHQ * shortSideScale);
		dimenHR = Math.round(dimenHR * longSideScale);
		dimenHS = Math.round(dimenHS * shortSideScale);
		dimenHT = Math.round(dimenHT * longSideScale);
		dimenHU = Math.round(dimenHU * shortSideScale);
		dimenHV = Math.round(dimenHV * longSideScale);
		dimenHW = Math.round(dimenHW * shortSideScale);
		dimenHX = Math.round(dimenHX * longSideScale);
		
		dimenEX = Math.round(dimenEX * shortSideScale);
		dimenEY = Math.round(dimenEY * longSideScale);
		dimenEZ = Math.round(dimenEZ * shortSideScale);
		dimenFa = Math.round(dimenFa * longSideScale);
		
		dimenHY = Math.round(dimenHY * shortSideScale);
		dimenHZ = Math.round(dimenHZ * shortSideScale);
		
		dimenIa = Math.round(dimenIa * longSideScale);
		dimenIb = Math.round(dimenIb * shortSideScale);
		dimenIc = Math.round(dimenIc * longSideScale);
		dimenId = Math.round(dimenId * shortSideScale);
		dimenIe = Math.round(dimenIe * longSideScale);
		dimenIf = Math.round(dimenIf * shortSideScale);
		dimenIg = Math.round(dimenIg * longSideScale);
		dimenIh = Math.round(dimenIh * shortSideScale);
		dimenIi = Math.round(dimenIi * longSideScale);
		dimenIj = Math.round(dimenIj * shortSideScale);
		dimenIk = Math.round(dimenIk * longSideScale);
		dimenIl = Math.round(dimenIl * shortSideScale);
		dimenIm = Math.round(dimenIm * longSideScale);
		dimenIn = Math.round(dimenIn * shortSideScale);
		dimenIo = Math.round(dimenIo * longSideScale);
		dimenIp = Math.round(dimenIp * shortSideScale);
		dimenIq = Math.round(dimenIq * longSideScale);
		dimenIr = Math.round(dimenIr * shortSideScale);
		dimenIs = Math.round(dimenIs * longSideScale);
		dimenIt = Math.round(dimenIt * shortSideScale);
		dimenIu = Math.round(dimenIu * longSideScale);
		dimenIv = Math.round(dimenIv * shortSideScale);
		dimenIw = Math.round(dimenIw * longSideScale);
		dimenIx = Math.round(dimenIx * shortSideScale);
		dimenIy = Math.round(dimenIy * longSideScale);
		dimenIz = Math.round(dimenIz * shortSideScale);
		dimenIA = Math.round(dimenIA * longSideScale);
		dimenIB = Math.round(dimenIB * shortSideScale);
		dimenIC = Math.round(dimenIC * longSideScale);
		dimenID = Math.round(dimenID * shortSideScale);
		dimenIE = Math.round(dimenIE * longSideScale);
		dimenIF = Math.round(dimenIF * shortSideScale);
		dimenIG = Math.round(dimenIG * longSideScale);
		dimenIH = Math.round(dimenIH * shortSideScale);
		dimenII = Math.round(dimenII * longSideScale);
		dimenIJ = Math.round(dimenIJ * shortSideScale);
		dimenIK = Math.round(dimenIK * longSideScale);
		dimenIL = Math.round(dimenIL * shortSideScale);
		dimenIM = Math.round(dimenIM * longSideScale);
		
		dimenDh = Math.round(dimenDh * longSideScale);
		dimenDi = Math.round(dimenDi * longSideScale);
		dimenDj = Math.round(dimenDj * shortSideScale);
		dimenDk = Math.round(dimenDk * shortSideScale);
		dimenDl = Math.round(dimenDl * longSideScale);
		dimenDm = Math.round(dimenDm * longSideScale);
		dimenDn = Math.round(dimenDn * shortSideScale);
		dimenDo = Math.round(dimenDo * longSideScale);
		dimenDp = Math.round(dimenDp * shortSideScale);
		dimenDq = Math.round(dimenDq * longSideScale);
		dimenDr = Math.round(dimenDr * shortSideScale);
		dimenDs = Math.round(dimenDs * longSideScale);

		dimenDv = Math.round(dimenDv * shortSideScale);
		dimenDw = Math.round(dimenDw * longSideScale);
		dimenDx = Math.round(dimenDx * shortSideScale);
		dimenDy = Math.round(dimenDy * shortSideScale);
		dimenDz = Math.round(dimenDz * longSideScale);
		
		dimenDD = Math.round(dimenDD * shortSideScale);
		dimenDE = Math.round(dimenDE * longSideScale);
		dimenDF = Math.round(dimenDF * longSideScale);
		dimenDG = Math.round(dimenDG * shortSideScale);
			
		dimenDH = Math.round(dimenDH * shortSideScale);
		dimenDI = Math.round(dimenDI * longSideScale);
		dimenDJ = Math.round(dimenDJ * shortSideScale);
		dimenDK = Math.round(dimenDK * longSideScale);
		dimenDL = Math.round(dimenDL * shortSideScale);
		dimenDM = Math.round(dimenDM * longSideScale);
		dimenDN = Math.round(dimenDN * shortSideScale);
		dimenDO = Math.round(dimenDO * longSideScale);
		dimenDP = Math.round(dimenDP * shortSideScale);
		dimenDQ = Math.round(dimenDQ * longSideScale);
		dimenDR = Math.round(dimenDR * shortSideScale);
		dimenDS = Math.round(dimenDS * longSideScale);
		dimenDT = Math.round(dimenDT * shortSideScale);
		dimenDU = Math.round(dimenDU * longSideScale);
		dimenDV = Math.round(dimenDV * shortSideScale);
		dimenDW = Math.round(dimenDW * longSideScale);
		dimenDX = Math.round(dimenDX * shortSideScale);
		dimenDY = Math.round(dimenDY * longSideScale);
		dimenDZ = Math.round(dimenDZ * shortSideScale);
		dimenEa = Math.round(dimenEa * longSideScale);
		dimenEb = Math.round(dimenEb * shortSideScale);
		dimenEc = Math.round(dimenEc * longSideScale);
		dimenEd = Math.round(dimenEd * shortSideScale);
		dimenEe = Math.round(dimenEe * longSideScale);
		dimenEf = Math.round(dimenEf * shortSideScale);
		dimenEg = Math.round(dimenEg * longSideScale);
		dimenEh = Math.round(dimenEh * shortSideScale);
		dimenEi = Math.round(dimenEi * longSideScale);
		dimenEj = Math.round(dimenEj * shortSideScale);
		dimenEk = Math.round(dimenEk * longSideScale);
		dimenEl = Math.round(dimenEl * shortSideScale);
		dimenEm = Math.round(dimenEm * longSideScale);
		dimenEn = Math.round(dimenEn * shortSideScale);
		dimenEo = Math.round(dimenEo * longSideScale);
		dimenEr = Math.round(dimenEr * shortSideScale);
		dimenEs = Math.round(dimenEs * longSideScale);
		dimenEp = Math.round(dimenEp * shortSideScale);
		dimenEq = Math.round(dimenEq * longSideScale);
		dimenEt = Math.round(dimenEt * shortSideScale);
		dimenEu = Math.round(dimenEu * longSideScale);
		dimenEv = Math.round(dimenEv * shortSideScale);
		dimenEw = Math.round(dimenEw * longSideScale);
		dimenEx = Math.round(dimenEx * shortSideScale);
		dimenEy = Math.round(dimenEy * shortSideScale);
		dimenEz = Math.round(dimenEz * longSideScale);
		dimenEA = Math.round(dimenEA * shortSideScale);
		dimenEB = Math.round(dimenEB * longSideScale);
		dimenEC = Math.round(dimenEC * shortSideScale);
		dimenED = Math.round(dimenED * longSideScale);
		
		dimenEE = Math.round(dimenEE * shortSideScale);
		dimenEF = Math.round(dimenEF * longSideScale);
		dimenEG = Math.round(dimenEG * shortSideScale);
		dimenEH = Math.round(dimenEH * shortSideScale);
		
		dimenDu = Math.round(dimenDu * shortSideScale);
		dimenDt = Math.round(dimenDt * longSideScale);
		
		dimenDA = Math.round(dimenDA * longSideScale);
		dimenDB = Math.round(dimenDB * longSideScale);
		dimenDC = Math.round(dimenDC * longSideScale);
		
		dimenJ = Math.round(dimenJ * shortSideScale);
		dimenK = Math.round(dimenK * longSideScale);
		dimenL = Math.round(dimenL * longSideScale);
		dimenM = Math.round(dimenM * longSideScale);
		dimenN = Math.round(dimenN * longSideScale);
		dimenO = Math.round(dimenO * longSideScale);
		dimenP = Math.round(dimenP * longSideScale);
		dimenQ = Math.round(dimenQ * shortSideScale);
		dimenR = Math.round(dimenR * longSideScale);
		dimenW = Math.round(dimenW * shortSideScale);
		dimenX = Math.round(dimenX * longSideScale);
		dimenY = Math.round(dimenY * shortSideScale);
		dimenZ = Math.round(dimenZ * longSideScale);
		dimenS = Math.round(dimenS * shortSideScale);
		dimenT = Math.round(dimenT * longSideScale);
		// Negative sizes scale the same way. Rounding goes toward positive infinity on a half, so
		// -20.5 would give -20. At a short scale of 1.163, dimenU becomes round(-18 * 720 / 619) =
		// round(-20.94) = -21.
		dimenU = Math.round(dimenU * shortSideScale);
		dimenV = Math.round(dimenV * longSideScale);
		
		dimenAa = Math.round(dimenAa * shortSideScale);
		dimenAb = Math.round(dimenAb * longSideScale);
		// This is an int field. The int-times-float product is a float, and Math.round(float)
		// gives back an int, so the field stays a whole number.
		dimenAc = Math.round(dimenAc * longSideScale);
		dimenAe = Math.round(dimenAe * shortSideScale);
		dimenAf = Math.round(dimenAf * longSideScale);
		dimenAg = Math.round(dimenAg * shortSideScale);
		dimenAv = Math.round(dimenAv * longSideScale);
		
		dimenAN = Math.round(dimenAN * shortSideScale);
		dimenAO = Math.round(dimenAO * longSideScale);
		dimenAP = Math.round(dimenAP * shortSideScale);
		dimenAQ = Math.round(dimenAQ * longSideScale);
		dimenAR = Math.round(dimenAR * shortSideScale);
		dimenAS = Math.round(dimenAS * longSideScale);
		dimenAT = Math.round(dimenAT * shortSideScale);
		dimenAU = Math.round(dimenAU * longSideScale);
		dimenAV = Math.round(dimenAV * shortSideScale);
		dimenAW = Math.round(dimenAW * longSideScale);
		dimenAX = Math.round(dimenAX * shortSideScale);
		dimenAY = Math.round(dimenAY * longSideScale);
		dimenAZ = Math.round(dimenAZ * shortSideScale);
		dimenBa = Math.round(dimenBa * longSideScale);
		dimenBb = Math.round(dimenBb * shortSideScale);
		dimenBc = Math.round(dimenBc * longSideScale);
		dimenBd = Math.round(dimenBd * shortSideScale);
		dimenBe = Math.round(dimenBe * longSideScale);
		dimenBf = Math.round(dimenBf * shortSideScale);
		dimenBg = Math.round(dimenBg * longSideScale);
		dimenBh = Math.round(dimenBh * shortSideScale);
		dimenBi = Math.round(dimenBi * longSideScale);
		dimenBj = Math.round(dimenBj * shortSideScale);
		dimenBk = Math.round(dimenBk * longSideScale);
		dimenBl = Math.round(dimenBl * longSideScale);
		dimenBm = Math.round(dimenBm * shortSideScale);
		dimenBn = Math.round(dimenBn * longSideScale);
		dimenBo = Math.round(dimenBo * shortSideScale);
		dimenBp = Math.round(dimenBp * longSideScale);
		dimenBq = Math.round(dimenBq * shortSideScale);
		dimenBr = Math.round(dimenBr * longSideScale);
		dimenBs = Math.round(dimenBs * shortSideScale);
		dimenBt = Math.round(dimenBt * longSideScale);
		dimenBw = Math.round(dimenBw * shortSideScale);
		dimenBx = Math.round(dimenBx * longSideScale);
		dimenBu = Math.round(dimenBu * shortSideScale);
		dimenBv = Math.round(dimenBv * longSideScale);
		dimenBy = Math.round(dimenBy * shortSideScale);
		dimenBz = Math.round(dimenBz * longSideScale);
		dimenBA = Math.round(dimenBA * shortSideScale);
		dimenBB = Math.round(dimenBB * longSideScale);
		dimenBC = Math.round(dimenBC * shortSideScale);
		dimenBD = Math.round(dimenBD * longSideScale);
		dimenBE = Math.round(dimenBE * shortSideScale);
		dimenBF = Math.round(dimenBF * longSideScale);
		dimenBG = Math.round(dimenBG * shortSideScale);
		dimenBH = Math.round(dimenBH * longSideScale);
		dimenBI = Math.round(dimenBI * shortSideScale);
		dimenBJ = Math.round(dimenBJ * longSideScale);
		dimenBK = Math.round(dimenBK * shortSideScale);
		dimenBL = Math.round(dimenBL * longSideScale);
		dimenBM = Math.round(dimenBM * shortSideScale);
		dimenBN = Math.round(dimenBN * longSideScale);
		dimenBU = Math.round(dimenBU * shortSideScale);
		dimenBV = Math.round(dimenBV * longSideScale);
		dimenBW = Math.round(dimenBW * shortSideScale);
		dimenBX = Math.round(dimenBX * longSideScale);
		dimenBO = Math.round(dimenBO * shortSideScale);
		dimenBP = Math.round(dimenBP * longSideScale);
		dimenBQ = Math.round(dimenBQ * shortSideScale);
		dimenBR = Math.round(dimenBR * longSideScale);
		dimenBS = Math.round(dimenBS * shortSideScale);
		dimenBT = Math.round(dimenBT * longSideScale);
		// Several consecutive sizes here are all scaled by the short side.
		dimenBY = Math.round(dimenBY * shortSideScale);
		dimenBZ = Math.round(dimenBZ * shortSideScale);
		dimenCa = Math.round(dimenCa * shortSideScale);
		dimenCb = Math.round(dimenCb * shortSideScale);
		dimenCc = Math.round(dimenCc * shortSideScale);
		dimenCd = Math.round(dimenCd * longSideScale);
		dimenCe = Math.round(dimenCe * longSideScale);
		
		dimenAh = Math.round(dimenAh * shortSideScale);
		dimenAi = Math.round(dimenAi * longSideScale);
		dimenAj = Math.round(dimenAj * shortSideScale);
		dimenAk = Math.round(dimenAk * longSideScale);
		dimenAl = Math.round(dimenAl * shortSideScale);
		dimenAm = Math.round(dimenAm * longSideScale);
		dimenAn = Math.round(dimenAn * shortSideScale);
		dimenAo = Math.round(dimenAo * longSideScale);
		dimenAp = Math.round(dimenAp * shortSideScale);
		dimenAq = Math.round(dimenAq * longSideScale);
		dimenAr = Math.round(dimenAr * shortSideScale);
		dimenAs = Math.round(dimenAs * longSideScale);
		dimenAt = Math.round(dimenAt * shortSideScale);
		dimenAu = Math.round(dimenAu * longSideScale);
		dimenAw = Math.round(dimenAw * shortSideScale);
		dimenAx = Math.round(dimenAx * longSideScale);
		dimenAA = Math.round(dimenAA * shortSideScale);
		dimenAB = Math.round(dimenAB * longSideScale);
		dimenAy = Math.round(dimenAy * shortSideScale);
		dimenAz = Math.round(dimenAz * longSideScale);
		dimenAC = Math.round(dimenAC * shortSideScale);
		dimenAD = Math.round(dimenAD * longSideScale);
		dimenAE = Math.round(dimenAE * shortSideScale);
		dimenAF = Math.round(dimenAF * longSideScale);
		dimenAG = Math.round(dimenAG * shortSideScale);
		dimenAH = Math.round(dimenAH * longSideScale);
		dimenAI = Math.round(dimenAI * shortSideScale);
		dimenAJ = Math.round(dimenAJ * longSideScale);
		// The last few sizes all use the long-side factor.
		dimenAK = Math.round(dimenAK * longSideScale);
		dimenAL = Math.round(dimenAL * longSideScale);
		dimenAM = Math.round(dimenAM * longSideScale);
	}
	
	/**
	 * Takes the smaller and larger of the two pixel dimensions, whatever the current orientation,
	 * and derives a scale factor for each against the 619 x 1005 reference layout.
	 */
	private static void measureScreen( DisplayMetrics displayMetrics ) {
		//Regardless of what the screen orientation is, we want to determine the two different dimensions,
		// so that we can determine the screen's scale. 
		if( displayMetrics.widthPixels > displayMetrics.heightPixels ) {
			// Landscape case: the width is the long side.
			shortSidePixels = displayMetrics.heightPixels;
			longSidePixels = displayMetrics.widthPixels;
		} else {
			// Portrait and square screens take this branch. On a square screen both sides are
			// equal, so the assignment order makes no difference.
			shortSidePixels = displayMetrics.widthPixels;
			longSidePixels = displayMetrics.heightPixels;
		}
		
		// dimensions are given for a 619 x 1005 reference layout
		shortSideScale = shortSidePixels / 619;
		// The division is floating-point because the pixel fields are floats. If they were ints,
		// the scale would truncate to a whole number, such as 1 for 720 / 619. On a 720 x 1280
		// screen, the short scale is 720 / 619, about 1.163, and the long scale is 1280 / 1005,
		// about 1.274.
		longSideScale = longSidePixels / 1005;
	}
}
