import com.fasterxml.jackson.databind.ObjectMapper;
import com.ur.polyscope.urscript.ActualParameters;
import com.ur.polyscope.urscript.FunCall;
import com.ur.polyscope.urscript.FunDef;
import com.ur.polyscope.urscript.Urscript;
import com.ur.polyscope.urscript.Visitor;

import java.io.File;

/**
 * An example caller of the library: reads the program tree in the JSON file named on the command
 * line, prints each function definition and call it meets, then the tree written back as JSON.
 */
public class PrintCalls {

	public static void main(String[] args) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		Urscript tree = mapper.readValue(new File(args[0]), Urscript.class);
		tree.traverse(new Visitor() {
			@Override
			public void visit(FunDef entity) {
				System.out.println("def " + entity.getIdentifier());
			}

			@Override
			public void visit(FunCall entity) {
				ActualParameters parameters = entity.getParameters();
				int count = parameters == null ? 0 : parameters.getPositionals().size() + parameters.getNamed().size();
				System.out.println("call " + entity.getIdentifier() + " with " + count + " argument(s)");
			}
		});
		System.out.println(mapper.writerWithDefaultPrettyPrinter().writeValueAsString(tree));
	}
}
