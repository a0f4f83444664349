/*
 * Draws a lineup on a pitch layout from a player list passed in the launching intent, together
 * with a total taken from the same intent. onCreate looks up every slot's container, shirt image,
 * name text and points text, grouped by position. It then walks the players in list order and puts
 * each one in the next free slot for its position. That slot is made visible and shows the name, a
 * points figure colored by value and a shirt image chosen from the team id. All the work happens
 * once, in onCreate.
 */
package com.rallavia.oncecomunio;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallavia.oncecomunio.core.activity.BaseActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class VerCampoPuntosActivity extends BaseActivity {
	
	private final String adUnitId = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * Replaced in onCreate by the list read from the intent, so this empty list is only the value
	 * held before that.
	 */
	private List<Jugador> players = new ArrayList<Jugador>();
	
	/**
	 * Filled from the "totalPuntos" extra; if the extra is missing it stays 0.
	 */
	int totalPoints = 0;
	
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.vercampopuntos);
		
		loadBanner(this, adUnitId);
		
		// The "JUGADOR" extra must be a Serializable List of Jugador; the cast to the generic type
		// is unchecked, so a list holding other types fails only when an element is read.
		players = (List<Jugador>)getIntent().getSerializableExtra("JUGADOR");
		
		totalPoints = getIntent().getIntExtra("totalPuntos", 0);
		
		// The goalkeeper has a single slot, while defenders, midfielders and forwards have four,
		// five and three slots, each made of a container, a shirt image, a name text and a points
		// text.
		LinearLayout layPor0 = (LinearLayout) findViewById(R.id.Portero0);
		
		List<LinearLayout> layDef = new ArrayList<LinearLayout>();
		layDef.add((LinearLayout) findViewById(R.id.Defensa0));
		layDef.add((LinearLayout) findViewById(R.id.Defensa1));
		layDef.add((LinearLayout) findViewById(R.id.Defensa2));
		layDef.add((LinearLayout) findViewById(R.id.Defensa3));
		// For each position the container, image, name and points iterators advance together, one
		// step per player, so the nth defender in the list always uses the nth container, shirt,
		// name and points views. A position can take no more players than it has slots, because
		// each further next() call throws NoSuchElementException.
		ListIterator<LinearLayout> defIt = layDef.listIterator();
		
		List<LinearLayout> layCen = new ArrayList<LinearLayout>();
		layCen.add((LinearLayout) findViewById(R.id.Centrocampista0));
		layCen.add((LinearLayout) findViewById(R.id.Centrocampista1));
		layCen.add((LinearLayout) findViewById(R.id.Centrocampista2));
		layCen.add((LinearLayout) findViewById(R.id.Centrocampista3));
		layCen.add((LinearLayout) findViewById(R.id.Centrocampista4));
		ListIterator<LinearLayout> cenIt = layCen.listIterator();
		
		List<LinearLayout> layDel = new ArrayList<LinearLayout>();
		layDel.add((LinearLayout) findViewById(R.id.Delantero0));
		layDel.add((LinearLayout) findViewById(R.id.Delantero1));
		layDel.add((LinearLayout) findViewById(R.id.Delantero2));
		ListIterator<LinearLayout> delIt = layDel.listIterator();
		
		ImageView imgPor0 = (ImageView) findViewById(R.id.CamisetaPor0);
		
		List<ImageView> layImgDef = new ArrayList<ImageView>();
		layImgDef.add((ImageView) findViewById(R.id.CamisetaDef0));
		layImgDef.add((ImageView) findViewById(R.id.CamisetaDef1));
		layImgDef.add((ImageView) findViewById(R.id.CamisetaDef2));
		layImgDef.add((ImageView) findViewById(R.id.CamisetaDef3));
		ListIterator<ImageView> imgDefIt = layImgDef.listIterator();
		
		List<ImageView> layImgCen = new ArrayList<ImageView>();
		layImgCen.add((ImageView) findViewById(R.id.CamisetaCen0));
		layImgCen.add((ImageView) findViewById(R.id.CamisetaCen1));
		layImgCen.add((ImageView) findViewById(R.id.CamisetaCen2));
		layImgCen.add((ImageView) findViewById(R.id.CamisetaCen3));
		layImgCen.add((ImageView) findViewById(R.id.CamisetaCen4));
		ListIterator<ImageView> imgCenIt = layImgCen.listIterator();
		
		List<ImageView> layImgDel = new ArrayList<ImageView>();
		layImgDel.add((ImageView) findViewById(R.id.CamisetaDel0));
		layImgDel.add((ImageView) findViewById(R.id.CamisetaDel1));
		layImgDel.add((ImageView) findViewById(R.id.CamisetaDel2));
		ListIterator<ImageView> imgDelIt = layImgDel.listIterator();
		
		TextView textNomPor0 = (TextView) findViewById(R.id.NombrePor0);
		
		List<TextView> textNomDef = new ArrayList<TextView>();
		textNomDef.add((TextView) findViewById(R.id.NombreDef0));
		textNomDef.add((TextView) findViewById(R.id.NombreDef1));
		textNomDef.add((TextView) findViewById(R.id.NombreDef2));
		textNomDef.add((TextView) findViewById(R.id.NombreDef3));
		ListIterator<TextView> textNomDefIt = textNomDef.listIterator();
		
		List<TextView> textNomCen = new ArrayList<TextView>();
		textNomCen.add((TextView) findViewById(R.id.NombreCen0));
		textNomCen.add((TextView) findViewById(R.id.NombreCen1));
		textNomCen.add((TextView) findViewById(R.id.NombreCen2));
		textNomCen.add((TextView) findViewById(R.id.NombreCen3));
		textNomCen.add((TextView) findViewById(R.id.NombreCen4));
		ListIterator<TextView> textNomCenIt = textNomCen.listIterator();
		
		List<TextView> textNomDel = new ArrayList<TextView>();
		textNomDel.add((TextView) findViewById(R.id.NombreDel0));
		textNomDel.add((TextView) findViewById(R.id.NombreDel1));
		textNomDel.add((TextView) findViewById(R.id.NombreDel2));
		ListIterator<TextView> textNomDelIt = textNomDel.listIterator();
		
		TextView textDatoPor0 = (TextView) findViewById(R.id.DatoPor0);
		
		List<TextView> textDatoDef = new ArrayList<TextView>();
		textDatoDef.add((TextView) findViewById(R.id.DatoDef0));
		textDatoDef.add((TextView) findViewById(R.id.DatoDef1));
		textDatoDef.add((TextView) findViewById(R.id.DatoDef2));
		textDatoDef.add((TextView) findViewById(R.id.DatoDef3));
		ListIterator<TextView> textDatoDefIt = textDatoDef.listIterator();
		
		List<TextView> textDatoCen = new ArrayList<TextView>();
		textDatoCen.add((TextView) findViewById(R.id.DatoCen0));
		textDatoCen.add((TextView) findViewById(R.id.DatoCen1));
		textDatoCen.add((TextView) findViewById(R.id.DatoCen2));
		textDatoCen.add((TextView) findViewById(R.id.DatoCen3));
		textDatoCen.add((TextView) findViewById(R.id.DatoCen4));
		ListIterator<TextView> textDatoCenIt = textDatoCen.listIterator();
		
		List<TextView> textDatoDel = new ArrayList<TextView>();
		textDatoDel.add((TextView) findViewById(R.id.DatoDel0));
		textDatoDel.add((TextView) findViewById(R.id.DatoDel1));
		textDatoDel.add((TextView) findViewById(R.id.DatoDel2));
		ListIterator<TextView> textDatoDelIt = textDatoDel.listIterator();
		
		TextView textTotalPuntos = (TextView) findViewById(R.id.totalPuntos);
		
		// With an empty list no slot is made visible and the total text is never set.
		if (!players.isEmpty()) {
				
			for (ListIterator<Jugador> it = players.listIterator(); it.hasNext(); ) {
				
				Jugador player = it.next();
				
				ImageView target = null;
				
				// Points decide both the text and its color in every branch below.
				int points = player.getPuntos();
				
				// The goalkeeper slot is not advanced, so a later player with position 1
				// overwrites the name, points and shirt of an earlier one.
				if (player.getPosicion() == 1) {
					layPor0.setVisibility(LinearLayout.VISIBLE);
					textNomPor0.setText(player.getNombre());
					// Non-zero points are printed with a color: -1 is red, 1 and 2 are yellow, and
					// 3 or more is green. Zero points are printed as "?" when the team has not
					// played, "0" when the player has played, and "-" otherwise, all in white.
					if (points != 0){
						textDatoPor0.setText(String.valueOf(points));
						if (points < 0) {
							textDatoPor0.setTextColor(Color.parseColor("#EE0000"));
						} else if (points <= 2){
							textDatoPor0.setTextColor(Color.parseColor("#EEEE00"));
						} else {
							textDatoPor0.setTextColor(Color.parseColor("#00EE00"));
						}
					} else if (!player.isEquipo_jugo()) {
						textDatoPor0.setText("?");
						textDatoPor0.setTextColor(Color.parseColor("#FFFFFF"));
					}  else if (player.isHa_jugado()){
						textDatoPor0.setText("0");
						textDatoPor0.setTextColor(Color.parseColor("#FFFFFF"));						
					} else {
						textDatoPor0.setText("-");
						textDatoPor0.setTextColor(Color.parseColor("#FFFFFF"));
					}
					// target records which shirt image the team switch below must fill.
					target = imgPor0;
					
				} else if (player.getPosicion() == 2) {
					// Taking the next container, image, name and points view here keeps the four
					// defender iterators in step.
					defIt.next().setVisibility(LinearLayout.VISIBLE);
					target = imgDefIt.next();
					textNomDefIt.next().setText(player.getNombre());
					TextView textDato = textDatoDefIt.next();
					// Same points rules as for the goalkeeper: colored non-zero value, otherwise
					// "?", "0" or "-" in white.
					if (points != 0){
						textDato.setText(String.valueOf(points));
						if (points < 0) {
							textDato.setTextColor(Color.parseColor("#EE0000"));
						} else if (points <= 2){
							textDato.setTextColor(Color.parseColor("#EEEE00"));
						} else {
							textDato.setTextColor(Color.parseColor("#00EE00"));
						}
					} else if (!player.isEquipo_jugo()) {
						textDato.setText("?");
						textDato.setTextColor(Color.parseColor("#FFFFFF"));
					} else if (player.isHa_jugado()){
						textDato.setText("0");
						textDato.setTextColor(Color.parseColor("#FFFFFF"));	
					} else {
						textDato.setText("-");
						textDato.setTextColor(Color.parseColor("#FFFFFF"));
					}
					
				} else if (player.getPosicion() == 3) {
					// Advances all four midfielder iterators together, as for the defenders.
					cenIt.next().setVisibility(LinearLayout.VISIBLE);
					target = imgCenIt.next();
					textNomCenIt.next().setText(player.getNombre());
					TextView textDato = textDatoCenIt.next();
					if (points != 0){
						textDato.setText(String.valueOf(points));
						if (points < 0) {
							textDato.setTextColor(Color.parseColor("#EE0000"));
						} else if (points <= 2){
							textDato.setTextColor(Color.parseColor("#EEEE00"));
						} else {
							textDato.setTextColor(Color.parseColor("#00EE00"));
						}
					} else if (!player.isEquipo_jugo()) {
						textDato.setText("?");
						textDato.setTextColor(Color.parseColor("#FFFFFF"));
					}  else if (player.isHa_jugado()){
						textDato.setText("0");
						textDato.setTextColor(Color.parseColor("#FFFFFF"));						
					} else {
						textDato.setText("-");
						textDato.setTextColor(Color.parseColor("#FFFFFF"));
					}
					
				} else if (player.getPosicion() == 4){
					// Advances all four forward iterators together, as for the defenders.
					delIt.next().setVisibility(LinearLayout.VISIBLE);
					target = imgDelIt.next();
					textNomDelIt.next().setText(player.getNombre());
					TextView textDato = textDatoDelIt.next();
					if (points != 0){
						textDato.setText(String.valueOf(points));
						if (points < 0) {
							textDato.setTextColor(Color.parseColor("#EE0000"));
						} else if (points <= 2){
							textDato.setTextColor(Color.parseColor("#EEEE00"));
						} else {
							textDato.setTextColor(Color.parseColor("#00EE00"));
						}
					} else if (!player.isEquipo_jugo()) {
						textDato.setText("?");
						textDato.setTextColor(Color.parseColor("#FFFFFF"));
					}  else if (player.isHa_jugado()){
						textDato.setText("0");
						textDato.setTextColor(Color.parseColor("#FFFFFF"));						
					} else {
						textDato.setText("-");
						textDato.setTextColor(Color.parseColor("#FFFFFF"));
					}
				}
				
				// The team id chooses the shirt drawable set into target below.
				int equipo = player.getEquipo();
				
				// The total comes from the intent, so every pass through the loop writes the same
				// value.
				textTotalPuntos.setText(String.valueOf(totalPoints));
				
				// Only the team ids listed here have their own shirt drawable; for example a team
				// id of 9 falls to the default case.
				switch(equipo) {
				case 1 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c1));
					break;
				case 2 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c2));
					break;
				case 3 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c3));
					break;
				case 4 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c4));
					break;
				case 5 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c5));
					break;
				case 6 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c6));
					break;
				case 7 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c7));
					break;
				case 8 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c8));
					break;
				case 10 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c10));
					break;
				case 13 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c13));
					break;
				case 15 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c15));
					break;
				case 17 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c17));
					break;
				case 18 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c18));
					break;
				case 19 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c19));
					break;
				case 64 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c64));
					break;
				case 65 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c65));
					break;
				case 70 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c70));
					break;
				case 71 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c71));
					break;
				case 76 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c76));
					break;
				case 87 : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c87));
					break;
				// Any team id without its own case gets the c0 shirt.
				default : 
					target.setImageDrawable(getResources().getDrawable(R.drawable.c0));
					break;
				}
				
				
			}
		}
	}

}
