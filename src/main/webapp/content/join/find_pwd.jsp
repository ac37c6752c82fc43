<%@ include file="/content/menu.jspf"%>
<h2>비밀번호 찾기</h2>
<form method="post" action="find_pwd.do">
	아이디 <input name="id"> 이름 <input name="name"> 이메일 <input name="email1">@<input name="email2">
	<input type="submit" value="찾기">
</form>
<c:if test="${not empty findPwd}"><p>비밀번호: ${findPwd.pass}</p></c:if>
<c:if test="${result__ == 0}"><p>일치하는 회원이 없습니다.</p></c:if>
</body></html>
