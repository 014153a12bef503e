/*
 * Form for recording a match against a registered duck: the date (pre-filled with today), both
 * teams with club autocompletion, both scores and the winner. cadastrar checks that every text
 * field is filled and that the chosen winner agrees with the score, then shows a summary dialog.
 * Only confirming the dialog saves the Jogo through escreverBD into JogoDB and returns to
 * HomeActivity. The duck spinner is filled by carregarPatos at the end of onCreate.
 */
package br.app.robcabeca.meupatodofifa.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import br.app.robcabeca.meupatodofifa.HomeActivity;
import br.app.robcabeca.meupatodofifa.R;
import br.app.robcabeca.meupatodofifa.model.Jogo;
import br.app.robcabeca.meupatodofifa.model.JogoDB;

import java.util.List;

public class IncluirJogoActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
	EditText edtData;
	Spinner spnPatos;
	Spinner spnVencedor;
	EditText edtSeuPlacar;
	EditText edtPlacarDoPato;
	/**
	 * Holds the most recent validation toast; it is replaced on each failed attempt.
	 */
	Toast toast;
	AutoCompleteTextView edtSeuTime;
	AutoCompleteTextView edtTimeDoPato;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_incluir_jogo);
		setTitle(getResources().getString(R.string.strCadastreJogos));
		// One adapter over the arrClubes array backs both team fields, so both suggest the same
		// clubs.
		String[] clubes = getResources().getStringArray(R.array.arrClubes);
		ArrayAdapter<String> adapterClubes = new ArrayAdapter<String>(this, R.layout.spinner_branco, clubes);
		edtSeuTime = findViewById(R.id.edtSeuTime);
		edtTimeDoPato = findViewById(R.id.edtTimePato);
		edtSeuTime.setAdapter(adapterClubes);
		edtTimeDoPato.setAdapter(adapterClubes);

		// Today's date is written as day-month-year joined by dashes. The field stays editable,
		// and its text is stored exactly as typed.
		SimpleDateFormat dataDia = new SimpleDateFormat("dd-MM-yyyy");
		spnVencedor = findViewById(R.id.spnVencedor);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.arrVencedor, R.layout.spinner_branco);
		// Drop-down rows use the same layout as the closed spinner.
		adapter.setDropDownViewResource(R.layout.spinner_branco);
		spnVencedor.setAdapter(adapter);
		edtData = findViewById(R.id.edtData);

		spnPatos = findViewById(R.id.spnPatos);
		edtData.setText(dataDia.format(Calendar.getInstance().getTime()));

		spnPatos.setOnItemSelectedListener(this);

		// Must run after spnPatos is assigned above, because it sets the adapter on that field.
		carregarPatos();
	}

	public void voltar(View v) {
		Intent intent = new Intent(this, HomeActivity.class); //Intent vai chamar uma classe de um app
		startActivity(intent);
	}

	public void cadastrar(View v) {
		// The views are looked up again here, which also assigns the two score fields that
		// onCreate never sets.
		edtData = findViewById(R.id.edtData);
		spnPatos = findViewById(R.id.spnPatos);
		edtSeuTime = findViewById(R.id.edtSeuTime);
		edtTimeDoPato = findViewById(R.id.edtTimePato);
		edtSeuPlacar = findViewById(R.id.edtSeuPlacar);
		edtPlacarDoPato = findViewById(R.id.edtPlacarPato);
		spnVencedor = findViewById(R.id.spnVencedor);

		String vencedor;
		// The selected winner is compared with the literal "Você", which must equal the user's
		// entry in arrVencedor. Any other entry is taken to mean the duck, and the stored winner
		// becomes the duck's name from spnPatos.
		if(spnVencedor.getSelectedItem().toString().equals("Você")){
			vencedor=spnVencedor.getSelectedItem().toString();
		}else{
			vencedor=spnPatos.getSelectedItem().toString();
		}
		final Intent intent = new Intent(this, HomeActivity.class); //Intent vai chamar uma classe de um app
		// All five text fields must be non-empty; the spinners are not checked here.
		if (!edtData.getText().toString().equals("") && !edtSeuTime.getText().toString().equals("") && !edtTimeDoPato.getText().toString().equals("") && !edtSeuPlacar.getText().toString().equals("") && !edtPlacarDoPato.getText().toString().equals("")) {
			// Integer.valueOf throws NumberFormatException if a score field holds non-numeric
			// text.
			final Jogo jogo = new Jogo(Integer.valueOf(edtSeuPlacar.getText().toString()), Integer.valueOf(edtPlacarDoPato.getText().toString()), edtData.getText().toString(), spnPatos.getSelectedItem().toString(), edtSeuTime.getText().toString(), edtTimeDoPato.getText().toString(), vencedor);
			AlertDialog.Builder alerta = new AlertDialog.Builder(this);
			alerta.setTitle(getResources().getString(R.string.strConfirmeJogo));
			alerta.setMessage(getResources().getString(R.string.strNomeDoPato) + " " + jogo.getNomeDoPato() + "\n" + getResources().getString(R.string.strData) + ": " + jogo.getData() + "\n" + getResources().getString(R.string.strSeuTime) + ": " + jogo.getSeuTime() + "\n" + getResources().getString(R.string.strTimePato) + ": " + jogo.getTimeDoPato() + "\n" + getResources().getString(R.string.strPlacar) + ": " + jogo.getSeuPlacar() + "x" + jogo.getPlacarDoPato() + "\n" + getResources().getString(R.string.strVencedor) + ": " + jogo.getVencedor() + "\n");
			// The score must agree with the winner. If you won, your score must be at least the
			// duck's, so a 2x2 tie passes. A 1x3 result with "Você" as winner is rejected with
			// strPlacarInvalido.
			if(jogo.getVencedor().equals("Você")){
				if(jogo.getSeuPlacar()>=jogo.getPlacarDoPato()){
					// Yes saves the game and returns home; the confirmation toast is shown inside
					// escreverBD.
					alerta.setPositiveButton(getResources().getString(R.string.strSim), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int i) {
							escreverBD(jogo);
							startActivity(intent);
						}
					});
					alerta.setNegativeButton(getResources().getString(R.string.strNao), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
						}
					});
					alerta.show();
				}else{
					toast = Toast.makeText(this, getResources().getString(R.string.strPlacarInvalido), Toast.LENGTH_LONG);
					toast.show();
				}

			}else{
				// Mirror rule for a duck win: your score may not exceed the duck's, so 3x1 is
				// rejected but 1x1 passes.
				if(jogo.getSeuPlacar()<=jogo.getPlacarDoPato()){
					alerta.setPositiveButton(getResources().getString(R.string.strSim), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int i) {
							escreverBD(jogo);
							startActivity(intent);
						}
					});
					alerta.setNegativeButton(getResources().getString(R.string.strNao), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
						}
					});
					alerta.show();
				}else{
					toast = Toast.makeText(this, getResources().getString(R.string.strPlacarInvalido), Toast.LENGTH_LONG);
					toast.show();
				}
			}
		}else{
			// Reached when any of the five text fields is empty.
			toast = Toast.makeText(this, getResources().getString(R.string.strPreenchaTodos), Toast.LENGTH_LONG);
			toast.show();
		}
	}

	/**
	 * Creates a fresh JogoDB per save and confirms with the strJogoIncluido toast before the
	 * caller starts HomeActivity.
	 */
	void escreverBD(Jogo jogo){
		JogoDB bd = new JogoDB(this);
		bd.addJogo(jogo);
		Toast toast = Toast.makeText(this, getResources().getString(R.string.strJogoIncluido), Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Loads duck names from JogoDB into spnPatos; with no ducks stored, the spinner stays empty.
	 */
	private void carregarPatos() {
		JogoDB bd = new JogoDB(this);
		List<String> patos = bd.getPatos();

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_branco, patos);
		dataAdapter.setDropDownViewResource(R.layout.spinner_branco);

		spnPatos.setAdapter(dataAdapter);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}

}
