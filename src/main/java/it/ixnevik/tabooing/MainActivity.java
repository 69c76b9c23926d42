/*
 * Runs one match of a two-team word-guessing game on a single screen. onCreate reads the
 * difficulty and team names from shared preferences, builds the 57-card deck with creaLista and
 * routes every control to one click listener. Presses that start, score, penalise or skip draw the
 * next card through stampaParola, which records drawn indices in listaDoppioni so cards do not
 * repeat until the deck is reshuffled. startCountDownTimer drives the clock and progress bar, and
 * its finish calls fineLivello, which either hands over to team two or shows the result. The
 * static TURNO_SQUADRA records whose turn it is, and isTimerStarted decides which presses count.
 */
package it.ixnevik.tabooing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends Activity {

	public static final String	TAG					= "MainActivity";
	public static final String	TAG_PREFERENCES		= TAG + "_Pref";
	/**
	 * Static, so it is shared by every instance of this activity. onCreate reassigns it each time
	 * from the same private preferences file.
	 */
	public static SharedPreferences  prefs;
	public static final String	APP_NUM_VERSION		= "AppNumVersion";
	/**
	 * Either 1 or 2. It picks whose score OK and Taboo presses change, and which branch
	 * fineLivello takes. Being static, it outlives a single activity, which is why onCreate resets
	 * it.
	 */
	public static int			TURNO_SQUADRA		= 1;
	private final int			SIZE				= 57;
	/**
	 * Skips allowed per turn before the skip control is hidden.
	 */
	private final int			MAX_AVANTI			= 3;
	/**
	 * Turn length in seconds, chosen from the difficulty in onCreate. It is used by each start
	 * press, while resumed timers use tempoMancante instead.
	 */
	private int					durataTurno;
	/**
	 * Skips used in the current turn. It is reset when it reaches MAX_AVANTI and again in
	 * fineLivello.
	 */
	private int					countAvanti;
	/**
	 * Ticks counted in the current turn and pushed to pProgress. Only the bottoneTurno2 handler
	 * sets it back to 0, so a timer restarted after a pause keeps adding to the same count.
	 */
	private int					progressCount;
	private CountDownTimer		timer;
	/**
	 * True from startCountDownTimer until onPause, onStop or fineLivello clears it. While false,
	 * Taboo and skip presses are ignored, and an OK press restarts the timer.
	 */
	public boolean				isTimerStarted;
	private Random				rand;
	ArrayList<Word>				listaParole;
	/**
	 * Boxed indices into listaParole of cards shown since the last reshuffle. contains compares by
	 * Integer equality, so each index appears at most once.
	 */
	ArrayList<Integer>			listaDoppioni;
	Button						bottoneNuova, bottoneCredits, bottoneGuida, bottoneImpostazioni, bottoneQuit;
	private String				nomeTeam1, nomeTeam2;
	private ImageView			bottoneOk, bottoneTaboo, bottoneAvanti;
	private Button				bottoneTurno2;
	public TextView				timerLabel, parolaLabel, taboo1Label, taboo2Label, taboo3Label, taboo4Label, taboo5Label,
			puntiT1Label, puntiT2Label;
	public ProgressBar			pProgress;
	private String				difficolta;
	public Team					team1, team2;
	public final String			DIFFICOLTA			= "difficolta";
	public final String			NOME_TEAM1			= "NomeTeam1";
	public final String			NOME_TEAM2			= "NomeTeam2";
	/**
	 * Ids assigned at runtime with setId, so the shared listener can tell bottoneOk's start state
	 * from its scoring state, and bottoneTurno2's new-match state from its next-turn state. Being
	 * constant final fields, they can serve as case labels.
	 */
	public final int			BOTTONE_START		= 0;
	public final int			BOTTONE_OK			= 1;
	public final int			BOTTONE_NUOVA		= 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_form);

		// Keeps the display awake during a turn, so the screen does not sleep while the clock
		// runs.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		prefs = this.getSharedPreferences(TAG_PREFERENCES, Context.MODE_PRIVATE);

		// The difficulty defaults to "Normale" and the names to "Team1" and "Team2" when the
		// preferences hold no value.
		difficolta = prefs.getString(DIFFICOLTA, "Normale");
		nomeTeam1 = prefs.getString(NOME_TEAM1, "Team1");
		nomeTeam2 = prefs.getString(NOME_TEAM2, "Team2");
		team1 = new Team();
		team2 = new Team();
		team1.setNome(nomeTeam1);
		team2.setNome(nomeTeam2);
		// A new match starts with team one, even if the last one was left during team two's turn.
		TURNO_SQUADRA = 1;

		parolaLabel = (TextView) findViewById(R.id.parolaLabel);
		parolaLabel.setTextColor(Color.WHITE);

		taboo1Label = (TextView) findViewById(R.id.taboo1Label);
		taboo1Label.setTextColor(Color.BLACK);

		taboo2Label = (TextView) findViewById(R.id.taboo2Label);
		taboo2Label.setTextColor(Color.BLACK);

		taboo3Label = (TextView) findViewById(R.id.taboo3Label);
		taboo3Label.setTextColor(Color.BLACK);

		taboo4Label = (TextView) findViewById(R.id.taboo4Label);
		taboo4Label.setTextColor(Color.BLACK);

		taboo5Label = (TextView) findViewById(R.id.taboo5Label);
		taboo5Label.setTextColor(Color.BLACK);

		puntiT1Label = (TextView) findViewById(R.id.puntiT1Label);
		puntiT1Label.setTextColor(Color.BLACK);
		// Shows the name and the starting score. Every later score change rewrites the label in
		// this same "name: points" form.
		puntiT1Label.setText(team1.getNome() + ": " + team1.punti);
		puntiT1Label.startAnimation(AnimationUtils.loadAnimation(this,R.anim.anim_slide_from_mid_to_left));

		puntiT2Label = (TextView) findViewById(R.id.puntiT2Label);
		puntiT2Label.setTextColor(Color.BLACK);
		puntiT2Label.setText(team2.getNome() + ": " + team2.punti);
		timerLabel = (TextView) findViewById(R.id.timerLabel);
		timerLabel.setText("00:00");
		
		bottoneOk = (ImageView) findViewById(R.id.bottoneOk);
		// Overwrites the layout id, so the first press is handled as the start of a turn rather
		// than as a scored guess.
		bottoneOk.setId(BOTTONE_START);
		bottoneOk.startAnimation(AnimationUtils.loadAnimation(this,R.anim.anim_slide_from_mid_to_left));

		bottoneTaboo = (ImageView) findViewById(R.id.bottoneTaboo);
		bottoneTaboo.startAnimation(AnimationUtils.loadAnimation(this,R.anim.anim_slide_from_mid_to_left));
		
		bottoneAvanti = (ImageView) findViewById(R.id.bottoneAvanti);
		bottoneAvanti.startAnimation(AnimationUtils.loadAnimation(this,R.anim.anim_slide_from_mid_to_left));
		
		bottoneTurno2 = (Button) findViewById(R.id.bottoneTurno2);
		bottoneTurno2.startAnimation(AnimationUtils.loadAnimation(this,R.anim.anim_slide_from_mid_to_left));
		bottoneTurno2.setTextColor(Color.WHITE);
		// Prepared now for the hand-over after team one's turn. fineLivello changes this text and
		// the id when the match ends.
		bottoneTurno2.setText(getString(R.string.turnoDi) + team2.getNome() + "!");
		// Stays hidden until fineLivello shows it at the end of a turn.
		bottoneTurno2.setVisibility(View.GONE);

		pProgress = (ProgressBar) findViewById(R.id.progressBar1);
		pProgress.startAnimation(AnimationUtils.loadAnimation(this,R.anim.anim_slide_in_from_right));
		
		
		// The preference is compared case-insensitively. Difficile gives 30 seconds, Normale 60
		// and Facile 120, and each sets the progress maximum to one less than the turn length.
		if (difficolta.equalsIgnoreCase("Difficile")) {
			durataTurno = 30;
			pProgress.setMax(durataTurno - 1);
		}
		else if (difficolta.equalsIgnoreCase("Normale")) {
			durataTurno = 60;
			pProgress.setMax(durataTurno - 1);
		}
		else if (difficolta.equalsIgnoreCase("Facile")) {
			durataTurno = 120;
			pProgress.setMax(durataTurno - 1);
		}

		// SIZE must equal the number of words creaLista adds: draws use nextInt(SIZE), so only
		// indices 0 to SIZE-1 are ever shown.
		listaParole = new ArrayList<Word>(SIZE);
		creaLista(listaParole);
		listaDoppioni = new ArrayList<Integer>(SIZE);

		// One listener serves every control. It dispatches on the view's current id, and two of
		// those ids are swapped at runtime, so the same button can fall into different cases over
		// a match.
		OnClickListener gestore = new OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
					// bottoneOk before a turn begins: this press starts the timer and shows the
					// first word, and it scores nothing.
					case BOTTONE_START:
						bottoneOk.setId(BOTTONE_OK);
						bottoneOk.setBackgroundResource(R.drawable.main_ok);
						startCountDownTimer(durataTurno);
						// A fresh Random is made for every draw, here and in each case below.
						// nextInt(SIZE) gives 0 to 56, and stampaParola replaces an index that has
						// already been used.
						rand = new Random();
						int x = rand.nextInt(SIZE);
						stampaParola(x);
						break;
					case BOTTONE_OK:
						// The timer is off here only after onPause or onStop cancelled it. It
						// restarts from the seconds left at the last tick, and this same press
						// still scores a point.
						if (isTimerStarted == false) {
							startCountDownTimer(tempoMancante);
							System.out.println("isTimerStarted=false");
						}
						if (TURNO_SQUADRA == 1) {
							team1.punti = team1.punti + 1;
							puntiT1Label.setText(team1.getNome() + ": " + team1.punti);
						}
						else {
							team2.punti = team2.punti + 1;
							puntiT2Label.setText(team2.getNome() + ": " + team2.punti);
						}
						rand = new Random();
						x = rand.nextInt(SIZE);
						stampaParola(x);
						break;
					case R.id.bottoneTaboo:
						// Ignored while the timer is not running, for example after the app
						// returned from the background. In that state only an OK press resumes
						// play.
						if (isTimerStarted) {
							if (TURNO_SQUADRA == 1) {
								team1.punti = team1.punti - 1;
								puntiT1Label.setText(team1.getNome() + ": " + team1.punti);
								rand = new Random();
								x = rand.nextInt(SIZE);
								stampaParola(x);
							}
							else {
								team2.punti = team2.punti - 1;
								puntiT2Label.setText(team2.getNome() + ": " + team2.punti);
								rand = new Random();
								x = rand.nextInt(SIZE);
								stampaParola(x);
							}
						}
						break;
					case R.id.bottoneAvanti:
						if (isTimerStarted) {
							// Skipping costs no points and draws a new card. On the third skip the
							// control disappears until the bottoneTurno2 handler shows it again.
							countAvanti = countAvanti + 1;
							rand = new Random();
							x = rand.nextInt(SIZE);
							stampaParola(x);
							if (countAvanti == MAX_AVANTI) {
								bottoneAvanti.setVisibility(View.GONE);
								countAvanti = 0;
							}
						}
						break;
					// Only bottoneTurno2 carries this id, and only after fineLivello has ended the
					// match. Going to the menu finishes this activity.
					case BOTTONE_NUOVA:
						// Opens the menu with a sliding transition and closes this screen, so a
						// new match gets a fresh activity and onCreate resets the teams and
						// TURNO_SQUADRA.
						Intent myIntent = new Intent(v.getContext(), MenuActivity.class);
						startActivityForResult(myIntent, 0);
						overridePendingTransition(R.anim.slide_out_to_right, R.anim.slide_in_from_left);
						finish();
						break;
					// Prepares the second team's turn. bottoneOk goes back to BOTTONE_START, so its
					// next press starts a fresh timer of durataTurno. Points and listaDoppioni
					// carry over, so team two will not see team one's words until a reshuffle.
					case R.id.bottoneTurno2:
						parolaLabel.setVisibility(View.VISIBLE);
						parolaLabel.setText(getString(R.string.turnoDi) + team2.getNome() + "!");
						taboo1Label.setVisibility(View.VISIBLE);
						taboo2Label.setVisibility(View.VISIBLE);
						taboo3Label.setVisibility(View.VISIBLE);
						taboo4Label.setVisibility(View.VISIBLE);
						taboo5Label.setVisibility(View.VISIBLE);
						bottoneOk.setVisibility(View.VISIBLE);
						bottoneOk.setBackgroundResource(R.drawable.main_start);
						bottoneOk.setId(BOTTONE_START);
						bottoneTaboo.setVisibility(View.VISIBLE);
						bottoneAvanti.setVisibility(View.VISIBLE);
						bottoneTurno2.setVisibility(View.GONE);
						timerLabel.setVisibility(View.VISIBLE);
						pProgress.setVisibility(View.VISIBLE);
						// Empties the bar so team two's clock fills it from the start.
						progressCount = 0;
						pProgress.setProgress(progressCount);
						break;
				}
			}
		};

		bottoneOk.setOnClickListener(gestore);
		bottoneTaboo.setOnClickListener(gestore);
		bottoneAvanti.setOnClickListener(gestore);
		bottoneTurno2.setOnClickListener(gestore);
		puntiT1Label.setOnClickListener(gestore);
		puntiT2Label.setOnClickListener(gestore);
		
	}

	// Activity Life Cicle
	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Nothing is restarted here: a paused timer stays off until the next OK press.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// tempoMancante holds the seconds left at the last tick; the next OK press restarts the
		// timer from it, while the next turn's start press keeps the whole durataTurno.
		if (tempoMancante > 0) {
			System.out.println("TIMER RESUME: TempoMancante = " + tempoMancante);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stopping the timer keeps the clock from running, and fineLivello from firing, while the
		// screen is not visible. timer is null after a turn ends, so nothing is cancelled then.
		if (timer != null) {
			timer.cancel();
			isTimerStarted = false;
			System.out.println("TIMER CANCELLATO");
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (timer != null) {
			timer.cancel();
		}
		// Cleared even when no timer exists, so presses after returning never count as a running
		// turn.
		isTimerStarted = false;
	}

	@Override
	public void onBackPressed() {
		// The superclass finishes the activity. The transition is set afterwards so the screen
		// slides out in the opposite direction to the way the menu opens.
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}

	// Fine Activity Life Cicle
	private void creaLista(ArrayList<Word> list) {
		// Each card is a word followed by five taboo words, read from string resources so the deck
		// follows the device language. The order of these calls fixes the index stampaParola uses
		// for each card.
		list.add(new Word(getString(R.string.PINGUINO), getString(R.string.Uccello), getString(R.string.PoloSud), getString(R.string.Nuotare), getString(R.string.BiancoNero), getString(R.string.Maggiordomo)));
		list.add(new Word(getString(R.string.TELENOVELA), getString(R.string.Beatiful), getString(R.string.Sentieri), getString(R.string.Puntata), getString(R.string.Televisore), getString(R.string.SoapOpera)));
		list.add(new Word(getString(R.string.ZIP), getString(R.string.Cerniera), getString(R.string.Lampo), getString(R.string.Pantaloni), getString(R.string.Patta), getString(R.string.Bottoni)));
		list.add(new Word(getString(R.string.SQUITTIRE), getString(R.string.Emettere), getString(R.string.Verso), getString(R.string.Topo), getString(R.string.Roditore), getString(R.string.Acuto)));
		list.add(new Word(getString(R.string.LOFT), getString(R.string.Spazio), getString(R.string.Magazzino), getString(R.string.Alto), getString(R.string.Abitazione), getString(R.string.Ristrutturato)));
		list.add(new Word(getString(R.string.SONDAGGIO), getString(R.string.Indagine), getString(R.string.Ricerca), getString(R.string.Elettorale), getString(R.string.ExitPoll), getString(R.string.Inchiesta)));
		list.add(new Word(getString(R.string.SCAVALCARE), getString(R.string.Passare), getString(R.string.Sopra), getString(R.string.Ostacolo), getString(R.string.Superare), getString(R.string.Sorpassare)));
		list.add(new Word(getString(R.string.MARY_POPPINS), getString(R.string.SpazzaCamino), getString(R.string.Film), getString(R.string.Disney), getString(R.string.Ombrello), getString(R.string.Londra)));
		list.add(new Word(getString(R.string.PONY_EXPRESS), getString(R.string.Fattorino), getString(R.string.Recapito), getString(R.string.Espresso), getString(R.string.Urgente), getString(R.string.Portare)));
		list.add(new Word(getString(R.string.SLOT_MACHINE), getString(R.string.Soldi), getString(R.string.Moneta), getString(R.string.Casino), getString(R.string.Gioco), getString(R.string.Gettone)));
		list.add(new Word(getString(R.string.CALCIO_MERCATO), getString(R.string.Comprare), getString(R.string.Vendere), getString(R.string.Giocatori), getString(R.string.Procuratori), getString(R.string.Squadre)));
		list.add(new Word(getString(R.string.BACKUP), getString(R.string.Computer), getString(R.string.Copia), getString(R.string.Dati), getString(R.string.HardDisk), getString(R.string.Ripristino)));
		list.add(new Word(getString(R.string.INFEDELTA), getString(R.string.Coppia), getString(R.string.Matrimonio), getString(R.string.Tradimento), getString(R.string.Coniugale), getString(R.string.Corna)));
		list.add(new Word(getString(R.string.GIOVE), getString(R.string.Pianeta), getString(R.string.PadreDei), getString(R.string.Sole), getString(R.string.DivinitaRomana), getString(R.string.Zeus)));
		list.add(new Word(getString(R.string.SCHIFOSO), getString(R.string.Pessimo), getString(R.string.Cattivissimo), getString(R.string.Disgustoso), getString(R.string.Ripugnante), getString(R.string.Ripellente)));
		list.add(new Word(getString(R.string.VISPO), getString(R.string.Allegro), getString(R.string.Vivace), getString(R.string.Arzillo), getString(R.string.Sorridente), getString(R.string.Pimpante)));
		list.add(new Word(getString(R.string.SPACCONE), getString(R.string.PaulNewmann), getString(R.string.Gradasso), getString(R.string.Smargiasso), getString(R.string.Tronfio), getString(R.string.Presuntuoso)));
		list.add(new Word(getString(R.string.SOUBRETTE), getString(R.string.Presentatrice), getString(R.string.Ballerina), getString(R.string.Cantante), getString(R.string.Star), getString(R.string.Spettacolo)));
		list.add(new Word(getString(R.string.ZEN), getString(R.string.Arte), getString(R.string.Budda), getString(R.string.Religione), getString(R.string.Cina), getString(R.string.Giappone)));
		list.add(new Word(getString(R.string.ATELIER), getString(R.string.Sartoria), getString(R.string.Fotografia), getString(R.string.Artigiano), getString(R.string.Artista), getString(R.string.Lavoro)));
		list.add(new Word(getString(R.string.ACCOLTELLARE), getString(R.string.Ferire), getString(R.string.Uccidere), getString(R.string.Posata), getString(R.string.Lama), getString(R.string.Omicidio)));
		list.add(new Word(getString(R.string.AUTOSTOPPISTA), getString(R.string.Viaggiare), getString(R.string.Gratis), getString(R.string.Passaggio), getString(R.string.Pollice), getString(R.string.Fermare)));
		list.add(new Word(getString(R.string.BRICOLAGE), getString(R.string.FaDaTe), getString(R.string.Lavoro), getString(R.string.Casa), getString(R.string.Riparazioni), getString(R.string.Falegnameria)));
		list.add(new Word(getString(R.string.RITRATTO), getString(R.string.Quadro), getString(R.string.Pittore), getString(R.string.Raffigurazione), getString(R.string.Descriozione), getString(R.string.Fotografia)));
		list.add(new Word(getString(R.string.FRANCHISING), getString(R.string.Catena), getString(R.string.Esercizi), getString(R.string.McDonalds), getString(R.string.Benetton), getString(R.string.Blockbuster)));
		list.add(new Word(getString(R.string.BRIEF), getString(R.string.Spot), getString(R.string.Documento), getString(R.string.Lancio), getString(R.string.Prodotto), getString(R.string.Campagna)));
		list.add(new Word(getString(R.string.ATTRAZIONE), getString(R.string.Attirare), getString(R.string.Calamita), getString(R.string.Fatale), getString(R.string.Magnete), getString(R.string.Fisica)));
		list.add(new Word(getString(R.string.PATATINA), getString(R.string.Fritta), getString(R.string.Ketchup), getString(R.string.SanCarlo), getString(R.string.Sacchetto), getString(R.string.Sgranocchiare)));
		list.add(new Word(getString(R.string.SUITE), getString(R.string.Lusso), getString(R.string.Albergo), getString(R.string.Stanza), getString(R.string.Appartamento), getString(R.string.Musica)));
		list.add(new Word(getString(R.string.FORFAIT), getString(R.string.Compendio), getString(R.string.Pagamento), getString(R.string.Cifra), getString(R.string.Ritiro), getString(R.string.Rinuncia)));
		list.add(new Word(getString(R.string.FRAPPE), getString(R.string.Latte), getString(R.string.Fragola), getString(R.string.Menta), getString(R.string.Frullato), getString(R.string.Ghiaccio)));
		list.add(new Word(getString(R.string.SCIA), getString(R.string.Regnante), getString(R.string.Persia), getString(R.string.Capo), getString(R.string.Presidente), getString(R.string.Iran)));
		list.add(new Word(getString(R.string.ARRESTO), getString(R.string.Polizia), getString(R.string.Stop), getString(R.string.liberare), getString(R.string.Imprigionare), getString(R.string.Manette)));
		list.add(new Word(getString(R.string.INGHILTERRA), getString(R.string.Regina), getString(R.string.Impero), getString(R.string.Londra), getString(R.string.Inglese), getString(R.string.Manica)));
		list.add(new Word(getString(R.string.MONOPOLI), getString(R.string.CasE), getString(R.string.Costruire), getString(R.string.Albergo), getString(R.string.ParcoVittoria), getString(R.string.Gioco)));
		// In these two entries the same string fills all five taboo slots.
		list.add(new Word(getString(R.string.PUNTO_FORTUNA), getString(R.string.PremiOk), getString(R.string.PremiOk), getString(R.string.PremiOk), getString(R.string.PremiOk), getString(R.string.PremiOk)));
		list.add(new Word(getString(R.string.PUNTO_SFORTUNA), getString(R.string.PremiTaboo), getString(R.string.PremiTaboo), getString(R.string.PremiTaboo), getString(R.string.PremiTaboo), getString(R.string.PremiTaboo)));
		list.add(new Word(getString(R.string.UOVO), getString(R.string.Tuorlo), getString(R.string.Albume), getString(R.string.Giscio), getString(R.string.Marcio), getString(R.string.Gallina)));
		list.add(new Word(getString(R.string.LEGGEREZZA), getString(R.string.Dieta), getString(R.string.Piuma), getString(R.string.Sollevare), getString(R.string.Alzare), getString(R.string.Pesante)));
		list.add(new Word(getString(R.string.EVA), getString(R.string.Prima), getString(R.string.Donna), getString(R.string.FogliaFico), getString(R.string.Adamo), getString(R.string.Serpente)));
		list.add(new Word(getString(R.string.MACISTE), getString(R.string.Forte), getString(R.string.Uomo), getString(R.string.Muscoloso), getString(R.string.Ercole), getString(R.string.Titano)));
		list.add(new Word(getString(R.string.TUCANO), getString(R.string.Uccello), getString(R.string.Becco), getString(R.string.Colorato), getString(R.string.Volatile), getString(R.string.Grande)));
		list.add(new Word(getString(R.string.SCIATTO), getString(R.string.Trasandato), getString(R.string.Vestire), getString(R.string.Trascurato), getString(R.string.Abbandonato), getString(R.string.Disordinato)));
		list.add(new Word(getString(R.string.MANGIME), getString(R.string.Cibo), getString(R.string.Alimento), getString(R.string.Nutrimento), getString(R.string.Animale), getString(R.string.Semi)));
		list.add(new Word(getString(R.string.EURO), getString(R.string.Moneta), getString(R.string.Valuta), getString(R.string.Europa), getString(R.string.MilleNovecentoTrentasei), getString(R.string.Cambio)));
		list.add(new Word(getString(R.string.MIRACOLO), getString(R.string.Santo), getString(R.string.Dio), getString(R.string.Soprannaturale), getString(R.string.Incredibile), getString(R.string.Prodigio)));
		list.add(new Word(getString(R.string.PILLOLA), getString(R.string.Compressa), getString(R.string.Medicina), getString(R.string.Curare), getString(R.string.Zucchero), getString(R.string.Piccola)));
		list.add(new Word(getString(R.string.PRANZO), getString(R.string.Cena), getString(R.string.Colazione), getString(R.string.Invitare), getString(R.string.Tavola), getString(R.string.Mangiare)));
		list.add(new Word(getString(R.string.RECORD), getString(R.string.Guinnes), getString(R.string.Nuovo), getString(R.string.Gioco), getString(R.string.Medaglia), getString(R.string.Punteggio)));
		list.add(new Word(getString(R.string.RISIKO), getString(R.string.Armate), getString(R.string.Gioco), getString(R.string.Stati), getString(R.string.Dadi), getString(R.string.CarroArmato)));
		list.add(new Word(getString(R.string.CUBODIRUBIK), getString(R.string.Colori), getString(R.string.Anni80), getString(R.string.Muovere), getString(R.string.Faccia), getString(R.string.Rompicapo)));
		list.add(new Word(getString(R.string.SICCITA), getString(R.string.Pioggia), getString(R.string.Secco), getString(R.string.Arido), getString(R.string.Cielo), getString(R.string.Acqua)));
		list.add(new Word(getString(R.string.SPIDERMAN), getString(R.string.UomoRagno), getString(R.string.Ragnatela), getString(R.string.Arrampicarsi), getString(R.string.Eroe), getString(R.string.Fumetti)));
		list.add(new Word(getString(R.string.SQUILLO), getString(R.string.Telofono), getString(R.string.Risparmiare), getString(R.string.Telofonata), getString(R.string.Uno), getString(R.string.Driiiin)));
		list.add(new Word(getString(R.string.TIGRE), getString(R.string.Mammifero), getString(R.string.Savana), getString(R.string.Strisce), getString(R.string.Felino), getString(R.string.Animale)));
		list.add(new Word(getString(R.string.TOPO), getString(R.string.Gatto), getString(R.string.Formaggio), getString(R.string.Trappola), getString(R.string.Ratto), getString(R.string.Fogna)));
		list.add(new Word(getString(R.string.VIGLIACCO), getString(R.string.Codardo), getString(R.string.Pauroso), getString(R.string.Coraggio), getString(R.string.Pavido), getString(R.string.Temerario)));
	}

	@SuppressLint("UseValueOf")
	public void stampaParola(int numeroRandom) {
		System.out.println("Aperto stampaParola()");
		// Fetched before the duplicate check but used only when the index is new.
		Word temp = listaParole.get(numeroRandom);
		if (listaDoppioni.contains(new Integer(numeroRandom))) {
			// parola già uscita: si cerca un indice non ancora usato, rimischiando se le carte sono finite
			boolean risultato;
			// Each pass draws a random index. An unused one is displayed by the recursive call,
			// whose duplicate check is then false, and risultato is false, so the loop ends. A
			// used one loops again.
			do {
				// The deck is reshuffled once SIZE-1 indices are used. With 57 that is 56, which
				// leaves one free index that random draws would take about 57 tries on average to
				// hit. Clearing also lets the card just shown come up again at once.
				if (listaDoppioni.size() >= SIZE - 1) {
					listaDoppioni.clear();
					Toast.makeText(getApplicationContext(),getString(R.string.carteMischiate), Toast.LENGTH_SHORT).show();
				}
				rand = new Random();
				int nuovoID = rand.nextInt(SIZE);
				risultato = listaDoppioni.contains(new Integer(nuovoID));
				if (risultato == false) {
					stampaParola(nuovoID);
				}
			} while (risultato);
		}
		else {
			parolaLabel.setText(temp.getWord());
			taboo1Label.setText(temp.getTaboo1());
			taboo2Label.setText(temp.getTaboo2());
			taboo3Label.setText(temp.getTaboo3());
			taboo4Label.setText(temp.getTaboo4());
			taboo5Label.setText(temp.getTaboo5());
			// Recording the index after display marks the card as used, so the next draw of it is
			// redirected.
			listaDoppioni.add(new Integer(numeroRandom));
			System.out.println("DOPPIONI: " + listaDoppioni.size());
		}
	}

	/**
	 * Runs from the timer's onFinish. It hides the play controls and shows bottoneTurno2, whose
	 * next press either starts team two's turn or, after the match, opens the menu.
	 */
	public void fineLivello() {
		parolaLabel.setVisibility(View.GONE);
		parolaLabel.setText(null);
		taboo1Label.setText(null);
		taboo2Label.setText(null);
		taboo3Label.setText(null);
		taboo4Label.setText(null);
		taboo5Label.setText(null);
		timerLabel.setVisibility(View.GONE);
		bottoneOk.setVisibility(View.GONE);
		bottoneTaboo.setVisibility(View.GONE);
		bottoneAvanti.setVisibility(View.GONE);
		bottoneTurno2.setVisibility(View.VISIBLE);
		pProgress.setVisibility(View.GONE);
		countAvanti = 0;
		// Dropping the finished timer makes onPause and onStop skip cancel until a new turn
		// creates another.
		timer = null;
		isTimerStarted = false;
		// After team one TURNO_SQUADRA becomes 2. After team two the match ends and it returns to 1.
		if (TURNO_SQUADRA == 1) {
			parolaLabel.setVisibility(View.VISIBLE);
			parolaLabel.setText(getString(R.string.fineTurnoPer) + team1.getNome() + "!");
			Toast.makeText(getApplicationContext(),getString(R.string.fineTurnoPer) + team1.getNome() + "!", Toast.LENGTH_SHORT).show();
			TURNO_SQUADRA = 2;
		}
		else {
			parolaLabel.setVisibility(View.VISIBLE);
			parolaLabel.setText(getString(R.string.finePartita));
			// From now on bottoneTurno2 falls into the BOTTONE_NUOVA case and leaves for the menu
			// instead of preparing another turn.
			bottoneTurno2.setText(getString(R.string.nuovaPartita));
			bottoneTurno2.setId(BOTTONE_NUOVA);
			// Equal scores, including negative ones from Taboo penalties, give the draw message.
			if (team1.punti > team2.punti) {
				Toast.makeText(getApplicationContext(),getString(R.string.vincitore) + team1.getNome() + "!", Toast.LENGTH_SHORT).show();
			}
			else if (team1.punti < team2.punti) {
				Toast.makeText(getApplicationContext(),getString(R.string.vincitore) + team2.getNome() + "!", Toast.LENGTH_SHORT).show();
			}
			else {
				Toast.makeText(getApplicationContext(), getString(R.string.pareggio), Toast.LENGTH_SHORT).show();
			}
			TURNO_SQUADRA = 1;
		}
	}

	/**
	 * Seconds left as of the last tick, written only by onTick. Pressing OK after a pause restarts
	 * the timer from this value, for example 42 seconds when the pause came at 00:42.
	 */
	int tempoMancante;
	
	public void startCountDownTimer(int durata) {
		// durata is in seconds. 60 becomes a 60000 ms countdown that ticks every 1000 ms.
		timer = new CountDownTimer(durata * 1000, 1000) {
			public void onTick(long millisUntilFinished) {
				// Integer division truncates, so 59 400 ms left gives 59.
				tempoMancante = (int) (millisUntilFinished / 1000);
				// Minutes and seconds, single-digit seconds padded: 67 becomes "01:07". Turns last
				// at most 120 seconds, so minutes stay one digit.
				if (tempoMancante % 60 < 10) {
					timerLabel.setText("0" + tempoMancante / 60 + ":0" + tempoMancante % 60);
				}
				else {
					timerLabel.setText("0" + tempoMancante / 60 + ":" + tempoMancante % 60);
				}
				// One step per tick toward the maximum set in onCreate, one below the turn length.
				progressCount = progressCount + 1;
				pProgress.setProgress(progressCount);
			}

			public void onFinish() {
				timerLabel.setText("00:00");
				// Ends the turn and switches the screen to the hand-over or result state.
				fineLivello();
			}
		};
		timer.start();
		// Set after start, so presses handled after this call see a running turn.
		isTimerStarted = true;
	}
}
