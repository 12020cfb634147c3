/*
 * Evaluates a SQL-style WHERE condition against table rows. The constructor splits the condition
 * text into tokens and reorders them into postfix form with an operator stack, keeping the result
 * in word. For each row, replaceColNameWithValue copies that postfix list, swaps column names for
 * the row's values, gives every operand a type, and stores the copy in targetSentence.
 * expressionResult then runs targetSentence on an operand stack, folding each operator through
 * opResult, so replaceColNameWithValue must be called first for each row. The shared postfix list
 * itself is never modified, so it can be reused across rows.
 */
package com.cysarel.ezwork.javax.jdbc;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Stack;

public class SyntaxAnalyze {

	/*
	 *   where (classc = 'Phoenix' or classc = 'NewYork') and sex = 'M'
	 *
	 *   Word.type: 0 操作符, 1 字符串, 2 数值, 3 日期时间, 4 布尔, 9 未解析的词
	 */
	private String sentence = "";
	/**
	 * After construction this holds the postfix list: each operator is typed 0 and every other
	 * token is typed 9.
	 */
	private ArrayList word = null;
	/**
	 * Typed postfix list for the latest row; it stays null until replaceColNameWithValue runs.
	 */
	private ArrayList targetSentence = null;

	
	//不考虑优先级，就加上，并添加相应的优先级
	private String[] operator = { "+", "-", "*", "/", "(", ")", ">", ">=", "<",
			"<=", "<>", "=", "like", "and", "or" };
	/**
	 * Parallel to operator, and a higher value binds tighter: or(0) < and(1) < comparisons and
	 * like(2) < + and -(3) < * and /(4). The -1 for ( keeps it on the stack until its ) arrives.
	 */
	private int[] priority = { 3, 3, 4, 4, -1, 5, 2, 2, 2, 2, 2, 2, 2, 1, 0 };
	
	

	public SyntaxAnalyze(String sentence) {
		this.sentence = sentence;
		// wordAnalyze fills word and convertSyntax2PostOrder then replaces it with its postfix
		// form, so this order is required.
		wordAnalyze(sentence);
		convertSyntax2PostOrder();

	}

	
	/**
	 * Reads one character at a time and builds aWord until a splitting character ends it. Every
	 * token is stored with type 9, and words such as and, or and like become operators only later,
	 * by their text. Example: a>=1 gives a, >=, 1.
	 */
	private ArrayList wordAnalyze(String sentence) {
		//*** 词法分析
		String aWord = "";
		String ch = "";
		word = new ArrayList();
		Word w = null;
		int count = 0; //word数组上标

		while (sentence.length() > 0) {
			ch = sentence.substring(0, 1);//每次读取一个字符
			sentence = sentence.substring(1);
			
			// Collects the whole quoted literal, quotes included, as one token, so 'New York'
			// stays a single token even with a space inside.
			if (ch.equals("'")){//单引号，当做字符串字面值处理
				boolean closed = false;
				while (sentence.length() > 0) {
					//没有右单引号时不成词，已读字符留在aWord中，当前字符按普通字符继续处理
					aWord += ch;
					ch = sentence.substring(0, 1);
					sentence = sentence.substring(1);
					if(ch.equals("'")){
						aWord += ch;
						closed = true;
						break;
					}
				}
				// Clearing ch makes the checks below do nothing more for this character.
				if (closed) {
					w = new Word(aWord, 9);
					word.add(count++, w);
					aWord = "";
					ch = "";
				}
				
			}
			
			// 负号：前面没有操作数（表达式开头、运算符或左括号之后）时是数值的一部分，如 a = -1
			if (ch.equals("-") && aWord.length() == 0 && (count == 0
					|| (isOperator(((Word) word.get(count - 1)).data) && !((Word) word.get(count - 1)).data.equals(")")))) {
				// Example: in a = -1 the previous token is =, so - starts the word and 1 joins it
				// as -1. In a - 1 the previous token a is not an operator, so - is split off as
				// its own token.
				aWord = ch;
				continue;
			}

			// Only these characters split words. like, and, or are recognised later only because
			// spaces surround them, and any other minus sign is its own token.
			if (ch.equals(">") || ch.equals("<") || ch.equals("=") || ch.equals("(")
					|| ch.equals(")") || ch.equals("+") || ch.equals("-")
					|| ch.equals("*") || ch.equals("/") || ch.equals(" ")) {
				// Flushes the pending word before handling the delimiter.
				if (aWord.length() > 0) {
					w = new Word(aWord, 9);
					word.add(count++, w);
					aWord = "";
				}

				// 空格不需要加入数组
				if (!ch.equals(" ")) {
					// 处理双字符分离的情况: >= <= <>
					aWord = ch;
					// The lookahead needs at least two remaining characters. After '>' or '<' a
					// following '=' or '>' is merged, so '>' then '=' gives ">=" and '<' then '>'
					// gives "<>".
					if (sentence.length() > 1 && (aWord.equals(">") || aWord.equals("<"))) {
						ch = sentence.substring(0, 1);

						if (ch.equals("=") || ch.equals(">") ) {
							aWord += ch;
							sentence = sentence.substring(1);
						}
					}
					// When the peeked character was not merged, sentence was not shortened, so
					// that character is read again on the next pass.
					w = new Word(aWord, 9);
					word.add(count++, w);
					aWord = "";
					ch = "";
				}
			
			}else{
				aWord += ch;
			}
			

		}

		// Flushes the last word, e.g. 1 in a = 1, since no delimiter follows it.
		if (!aWord.equals("")) {
			w = new Word(aWord, 9);

			word.add(count, w);
		}

		return word;
	}

	
	private ArrayList convertSyntax2PostOrder(){
		this.word = convertSyntax2PostOrder(word);
		return this.word;
	}
	
	/**
	 * Shunting-yard conversion. Operands go straight to postOrder and keep their type. Operators
	 * wait on optr and leave, typed 0, when a later operator of equal or lower priority arrives,
	 * when ) closes them off, or at the end. Example: a = 1 and b > 2 becomes a 1 = b 2 > and.
	 */
	private ArrayList convertSyntax2PostOrder(ArrayList inorder) {
		// 表达式正确性检查只做简单检查
		
		// 括号出现在某些位置没有检查；()(  )(); )(()); )
		// 操作数和操作符对应的检查

		// word->wordAnalyze->postOrder

		String aWord = "";
		String curOP = "";
		String stockTop = "";
		Word w = null;
		ArrayList postOrder = new ArrayList();

		Stack optr = new Stack();

		for (int i = 0; i < inorder.size(); i++) {
			w = (Word) inorder.get(i);
			aWord = w.data;

			if (isOperator(aWord)) {
				curOP = aWord;

				if (optr.isEmpty() || curOP.equalsIgnoreCase("(")) {
					optr.push(curOP);
				} else {
					if (curOP.equalsIgnoreCase(")")) {
						// Emits everything above the matching (; the ( itself is then discarded,
						// never output.
						while (!optr.empty()) {
							if (((String) optr.peek()).equalsIgnoreCase("(")) {
								break;
							}
							stockTop = (String) optr.pop();
							Word postWord = new Word(stockTop, 0);
							postOrder.add(postWord);
						}

						// 括号必须成对出现
						if (!optr.empty()
								&& ((String) optr.peek()).equalsIgnoreCase("(")) {
							optr.pop();
						}

					} else {

						while (!optr.empty()) {
							// Using <= also pops equal priorities, so a - b - c groups as (a - b)
							// - c.
							if (priority(curOP) <= priority((String) optr.peek()) ) {
								stockTop = (String) optr.pop();
								Word postWord = new Word(stockTop, 0);
								postOrder.add(postWord);
							} else {
								break;
							}
						}

						optr.push(curOP); // 当前操作符入栈
					}
				}

			} else {

				Word postWord = new Word(aWord, w.type);
				postOrder.add(postWord);
			}

		}

		// Operators still waiting at the end are emitted from the top of the stack down.
		while (!optr.empty()) {
			stockTop = (String) optr.pop();
			Word postWord = new Word(stockTop, 0);
			postOrder.add(postWord);
		}
		return postOrder;

	}

	/**
	 * The match is case-insensitive, so AND or Like count as operators too.
	 */
	private boolean isOperator(String aWord) {
		boolean isOperator = false;
		for (int i = 0; i < operator.length; i++) {
			if (operator[i].equalsIgnoreCase(aWord)) {
				isOperator = true;
				break;
			}
		}

		return isOperator;
	}

	/**
	 * Returns the priority paired with op, or 0 when op is not listed.
	 */
	private int priority(String op) {
		int level = 0;
		for (int i = 0; i < operator.length; i++) {
			if (operator[i].equalsIgnoreCase(op)) {
				level = priority[i];
				break;
			}
		}

		return level;
	}
	
	public ArrayList replaceColNameWithValue(LinkedList header, RowInfo rowinfo){
		// Stores the per-row list that expressionResult reads.
		this.targetSentence = replaceColNameWithValue(this.word, header, rowinfo);
		return this.targetSentence;
	}
	
	
	/**
	 * Builds a fresh list of copied Words, so the shared postfix list stays intact for the next
	 * row. For a type 9 token, a case-insensitive header name match replaces the text with the row
	 * value at position j+1 and types it by column type. Otherwise a quoted token loses its quotes
	 * and becomes a string (1), and anything else becomes a number (2).
	 */
	private ArrayList replaceColNameWithValue(ArrayList list, LinkedList header, RowInfo rowinfo){
		
		Word tempWord = null;
		Word w = null;
		boolean isColumnWord = false;
		
		ArrayList targetList = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			tempWord = (Word)list.get(i);
			w = new Word(tempWord.data, tempWord.type);
			targetList.add(w);
			
			if(w.type == 9){ 
				//根据数据类型，转换类型标志位type
				//对于列名比较多的时候，每个比较表达式都要遍历整个colname数据量。这里可以考虑优化的空间
				isColumnWord = false;
				for(int j = 0; j < header.size(); j++){
					if(w.data.equalsIgnoreCase(((HeaderInfo)header.get(j)).getColname())){
						// Appending the empty string turns the value into text, and a null value
						// becomes the text null.
						w.data = rowinfo.getItemInfo(j+1).getNewvalue()+"";
						
						switch(((HeaderInfo)header.get(j)).getColtype()){
							case DatastoreInterface.INTEGER:
							case DatastoreInterface.FLOAT:
							case DatastoreInterface.DOUBLE:
								w.type = 2;
								break;								
							case DatastoreInterface.DATE:
							case DatastoreInterface.TIME:
							case DatastoreInterface.TIMESTAMP:
								w.type = 3;
								break;
							default:
								w.type = 1;
								break;
						}
						isColumnWord = true;
						break;
					}
				}
				
				//不是属性（含表名等），就是固定值，需要区分是常量还是带引号的字符串
				if(!isColumnWord){
					if(w.data.substring(0,1).equals("'")){
						// Example: 'Phoenix' becomes Phoenix.
						w.data = w.data.substring(1,w.data.length()-1);
						w.type = 1;
					}else{
						// Unquoted words that are not column names are taken as numbers, which
						// opResult parses with Double.parseDouble.
						w.type = 2;
					}
				}
			
			}
		}
		return targetList;
	}
	
	
	/**
	 * Applies one binary operator to two typed operands and returns a new Word. Comparisons, like,
	 * and and or yield booleans (4); + yields a string or a number; -, * and / yield numbers.
	 * Strings compare with compareTo, numbers by the sign of their double difference, and any type
	 * pairing a branch does not accept throws a plain Exception.
	 */
	private Word opResult(String operator, Word operand1, Word operand2) throws Exception{
		//待改进:字符串转换
		Word w = null;
		// 日期时间（type 3）按其文本比较，yyyy-mm-dd hh:mm:ss 的文本顺序即时间顺序
		if(operand1.type == 3) operand1.type = 1;
		if(operand2.type == 3) operand2.type = 1;
		if(operator.equalsIgnoreCase("=") ){
			if(operand1.type == 1 && operand2.type == 1){
				if(operand1.data.compareTo(operand2.data) == 0){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}	
			}else if(operand1.type == 2 && operand2.type == 2){
				if(Double.parseDouble(operand1.data) - Double.parseDouble(operand2.data) == 0){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}	
			}else if(operand1.type == 4 && operand2.type == 4){
				if(operand1.data.compareTo(operand2.data) == 0){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}	
			} else{
				throw new Exception(); //类型不匹配
			}
				
		}else if(operator.equalsIgnoreCase(">") ){
			if(operand1.type == 1 && operand2.type == 1){
				if(operand1.data.compareTo(operand2.data) > 0){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}	
			}else if(operand1.type == 2 && operand2.type == 2){
				if(Double.parseDouble(operand1.data) - Double.parseDouble(operand2.data) > 0){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}	
			}else{
				throw new Exception(); //类型不匹配
			}
			
		}else if(operator.equalsIgnoreCase(">=") ){
			if(operand1.type == 1 && operand2.type == 1){
				if(operand1.data.compareTo(operand2.data) >= 0){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}	
			}else if(operand1.type == 2 && operand2.type == 2){
				if(Double.parseDouble(operand1.data) - Double.parseDouble(operand2.data) >= 0){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}	
			}else{
				throw new Exception(); //类型不匹配
			}

		}else if(operator.equalsIgnoreCase("<=") ){
			if(operand1.type == 1 && operand2.type == 1){
				if(operand1.data.compareTo(operand2.data) <= 0){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}	
			}else if(operand1.type == 2 && operand2.type == 2){
				if(Double.parseDouble(operand1.data) - Double.parseDouble(operand2.data) <= 0){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}	
			}else{
				throw new Exception(); //类型不匹配
			}
			
		}else if(operator.equalsIgnoreCase("<") ){
			if(operand1.type == 1 && operand2.type == 1){
				if(operand1.data.compareTo(operand2.data) < 0){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}	
			}else if(operand1.type == 2 && operand2.type == 2){
				if(Double.parseDouble(operand1.data) - Double.parseDouble(operand2.data) < 0){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}	
			}else{
				throw new Exception(); //类型不匹配
			}
			
		}else if(operator.equalsIgnoreCase("<>") ){
			if(operand1.type == 1 && operand2.type == 1){
				if(operand1.data.compareTo(operand2.data) != 0){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}	
			}else if(operand1.type == 2 && operand2.type == 2){
				if(Double.parseDouble(operand1.data) - Double.parseDouble(operand2.data) != 0){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}	
			}else{
				throw new Exception(); //类型不匹配
			}
			
		}else if(operator.equalsIgnoreCase("like") ){
			if(!(operand1.type == 1 && operand2.type == 1)){
				throw new Exception(); //类型不匹配
			}
			
			boolean startsWild =false, endsWild = false;
			String core = "";
			// Only a % at the very start or end is a wildcard; a % elsewhere is compared
			// literally. Examples: %abc% tests containment, %abc tests endsWith, abc% tests
			// startsWith, and abc needs an exact match.
			startsWild = operand2.data.startsWith("%");
			endsWild = operand2.data.endsWith("%");
			
			if (startsWild && endsWild){
				// A lone % matches everything.
				core = operand2.data.length() > 1 ? operand2.data.substring(1, operand2.data.length()-1) : "";
				if(operand1.data.indexOf(core) >= 0){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}
			}else if(startsWild&&!endsWild){
				core = operand2.data.substring(1);
				if(operand1.data.endsWith(core)){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}
			}else if(!startsWild&&endsWild){
				core = operand2.data.substring(0, operand2.data.length()-1);
				if(operand1.data.startsWith(core)){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}
			}else if(!startsWild&&!endsWild){
				if(operand1.data.equals(operand2.data)){
					w = new Word("true", 4);
				}else{
					w = new Word("false", 4);
				}
			}
			
		}else if(operator.equalsIgnoreCase("and") ){	
			if(!(operand1.type == 4 && operand2.type == 4)){
				throw new Exception(); //类型不匹配
			}
				
			// Both operands are already evaluated, so nothing is short-circuited.
			if(operand1.data.equalsIgnoreCase("true") && operand2.data.equalsIgnoreCase("true")){
				w = new Word("true", 4);
			}else{
				w = new Word("false", 4);
			}	
				
		}else if(operator.equalsIgnoreCase("or") ){	
			if(!(operand1.type == 4 && operand2.type == 4)){
				throw new Exception(); //类型不匹配
			}
				
			if(operand1.data.equalsIgnoreCase("true") || operand2.data.equalsIgnoreCase("true")){
				w = new Word("true", 4);
			}else{
				w = new Word("false", 4);
			}	
				
		}else if(operator.equalsIgnoreCase("+") ){	
			String value = "";
			if(operand1.type == 1 && operand2.type == 1){
				value = operand1.data + operand2.data;
				w = new Word(value, 1);
			}else if(operand1.type == 2 && operand2.type == 2){
				// Double sums print with a decimal point, e.g. 1 + 2 gives 3.0, which still parses
				// as a number if reused.
				value = (Double.parseDouble(operand1.data) + Double.parseDouble(operand2.data)) +"";
				w = new Word(value, 2);
			}else{
				throw new Exception(); //类型不匹配
			}	
				
		}else if(operator.equalsIgnoreCase("-") ){	
			String value = "";
			if(operand1.type == 2 && operand2.type == 2){
				value = (Double.parseDouble(operand1.data) - Double.parseDouble(operand2.data)) +"";
				w = new Word(value, 2);
			}else{
				throw new Exception(); //类型不匹配
			}	
				
		}else if(operator.equalsIgnoreCase("*") ){	
			String value = "";
			if(operand1.type == 2 && operand2.type == 2){
				value = (Double.parseDouble(operand1.data) * Double.parseDouble(operand2.data)) +"";
				w = new Word(value, 2);
			}else{
				throw new Exception(); //类型不匹配
			}	
				
		}else if(operator.equalsIgnoreCase("/") ){	
			String value = "";
			if(operand1.type == 2 && operand2.type == 2){
				// Division by zero follows double rules and gives Infinity or NaN instead of
				// throwing.
				value = (Double.parseDouble(operand1.data) / Double.parseDouble(operand2.data)) +"";
				w = new Word(value, 2);
			}else{
				throw new Exception(); //类型不匹配
			}	
		}

		return w;
	}
	
	public boolean expressionResult() throws Exception{
		// targetSentence is null until replaceColNameWithValue has run for the row.
		return expressionResult(this.targetSentence);
		
	}
	
	
	/**
	 * Walks the postfix list. Operands are pushed, and each type 0 operator pops the right operand
	 * first, then the left, and pushes the result. Example: a 1 = b 2 > and with a=1 and b=3
	 * pushes true, then true, then and leaves true. Too few operands makes Stack.pop throw
	 * EmptyStackException.
	 */
	private boolean expressionResult(ArrayList list)throws Exception{
		boolean result = false;
		
		Stack operandStack = new Stack();
		Word w = null, operand1 = null, operand2 = null;
		
		for (int i = 0; i < list.size(); i++) {
			w = (Word)list.get(i);
			
			if(w.type == 0){ //操作符
				operand2 = (Word)operandStack.pop();
				operand1 = (Word)operandStack.pop();
				
				//表达式运算结果依然存储在操作数链表中
				operandStack.push(opResult(w.data,operand1, operand2));
			}else{
				operandStack.push(w);
			}
			
		}
		
		// Only the top value decides the result, and it must be a boolean, so a bare value such as
		// where 1 fails here.
		w = (Word)operandStack.pop();
		if(w.type != 4){
			throw new Exception("表达式错误");
		}
		result = w.data.equalsIgnoreCase("true")?true:false;
		
		return result;

	
	}
}
