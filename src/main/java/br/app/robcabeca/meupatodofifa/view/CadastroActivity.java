/*
 * Screen for registering a new duck (Pato) by name. cadastrar reads the text field and refuses an
 * empty name with a toast; otherwise it asks for confirmation in a dialog. Only the dialog's yes
 * button stores the Pato through JogoDB in escreverBD, shows the success toast and returns to
 * HomeActivity, while the no button just closes the dialog. voltar goes home without saving.
 */
package br.app.robcabeca.meupatodofifa.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import br.app.robcabeca.meupatodofifa.HomeActivity;
import br.app.robcabeca.meupatodofifa.R;
import br.app.robcabeca.meupatodofifa.model.JogoDB;
import br.app.robcabeca.meupatodofifa.model.Pato;

public class CadastroActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cadastro);
		setTitle(getResources().getString(R.string.strCadastrePato));

	}

	/**
	 * Starts a new HomeActivity on top of this one instead of finishing this screen, so nothing
	 * typed here is kept.
	 */
	public void voltar(View v) {
		Intent intent = new Intent(this, HomeActivity.class); //Intent vai chamar uma classe de um app
		startActivity(intent);
	}

	public void cadastrar(View v){
		EditText edtPato = findViewById(R.id.edtNomePato);
		// The Pato is built before the emptiness check and is final so that the yes-button
		// listener below can capture it.
		final Pato pato = new Pato(edtPato.getText().toString());

		AlertDialog.Builder alerta = new AlertDialog.Builder(this);

		// Exact comparison with the empty string, so a name made only of spaces passes.
		if(edtPato.getText().toString().equals("")){
			Toast toast = Toast.makeText(this, getResources().getString(R.string.strPreenchaNomePato), Toast.LENGTH_LONG);
			toast.show();
		}else {
			// The intent and the success toast are prepared now but captured by the listener, so
			// they take effect only after the user confirms.
			final Intent intent = new Intent(this, HomeActivity.class); //Intent vai chamar uma classe de um app
			final Toast toast = Toast.makeText(this, getResources().getString(R.string.strCadastroRealizado), Toast.LENGTH_LONG);
			alerta.setTitle(getResources().getString(R.string.strConfirmePato));
			alerta.setMessage(getResources().getString(R.string.strNomeDoPato) + " " + edtPato.getText().toString() );
			alerta.setPositiveButton(getResources().getString(R.string.strSim), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int i) {
					escreverBD(pato);
					toast.show();
					startActivity(intent);
				}
			});
			// The empty handler just lets the dialog close, and nothing is saved.
			alerta.setNegativeButton(getResources().getString(R.string.strNao), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
				}
			});
			alerta.show();
		}
	}

	/**
	 * Opens a fresh JogoDB helper on each call and inserts the duck.
	 */
	public void escreverBD(Pato pato){
		JogoDB bd = new JogoDB(this);
		bd.addPato(pato);
	}
}
